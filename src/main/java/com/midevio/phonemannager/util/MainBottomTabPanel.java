package com.midevio.phonemannager.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.FragmentMainTabBinding;

/**
 * The main screen's bottom bar: the five tabs of fragment_main_tab. A tap on a tab reports its
 * position to the OnTabClickListener; the host switches its page and calls setSelectedTab, which
 * marks that tab (selected state, accent text, full-opacity icon) and unmarks the others.
 *
 * Positions, with the label and icon styled for each: 0 home (cy_home, tv/view_main_home),
 * 1 calls (cy_call, tv/view_main_jc), 2 phone/contacts (cy_phone, tv/view_main_map),
 * 3 recordings (cy_record, tv/view_main_sy), 4 mine (cy_mine, tv/view_main_wd).
 */
public class MainBottomTabPanel extends LinearLayout {

    public static final int TAB_HOME = 0;
    public static final int TAB_CALL = 1;
    public static final int TAB_PHONE = 2;
    public static final int TAB_RECORD = 3;
    public static final int TAB_MINE = 4;
    public static final int TAB_COUNT = 5;

    private final View[] tabs;
    private final TextView[] labels;
    private final ImageView[] icons;
    private OnTabClickListener onTabClickListener;
    private int selectedTab = -1;

    public MainBottomTabPanel(Context context) {
        this(context, null);
    }

    public MainBottomTabPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomTabPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        FragmentMainTabBinding binding = FragmentMainTabBinding.inflate(LayoutInflater.from(context), this, true);
        tabs = new View[]{binding.cyHome, binding.cyCall, binding.cyPhone, binding.cyRecord, binding.cyMine};
        labels = new TextView[]{binding.tvMainHome, binding.tvMainJc, binding.tvMainMap, binding.tvMainSy,
                binding.tvMainWd};
        icons = new ImageView[]{binding.viewMainHome, binding.viewMainJc, binding.viewMainMap, binding.viewMainSy,
                binding.viewMainWd};
        for (int i = 0; i < TAB_COUNT; i++) {
            final int position = i;
            OnClickListener click = v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
            };
            tabs[i].setOnClickListener(click);
            // The label and icon take the tap too, in case the layout does not nest them in the tab.
            labels[i].setOnClickListener(click);
            icons[i].setOnClickListener(click);
        }
        applySelection();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /** Marks the tab at position as selected and the others as not; out-of-range is ignored. */
    public void setSelectedTab(int position) {
        if (position < 0 || position >= TAB_COUNT) {
            return;
        }
        selectedTab = position;
        applySelection();
    }

    /** The selected position, or -1 before setSelectedTab was called. */
    public int getSelectedTab() {
        return selectedTab;
    }

    private void applySelection() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.color_463CDB);
        int normalColor = ContextCompat.getColor(getContext(), R.color.color_101010);
        for (int i = 0; i < TAB_COUNT; i++) {
            boolean selected = i == selectedTab;
            // A ViewGroup passes the selected state on to its children, so selector drawables
            // inside the tab follow.
            tabs[i].setSelected(selected);
            labels[i].setSelected(selected);
            labels[i].setTextColor(selected ? selectedColor : normalColor);
            icons[i].setSelected(selected);
            icons[i].setAlpha(selected ? 1f : 0.5f);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
