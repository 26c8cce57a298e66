/*
 * Binds each WhetherFollowUpBean to a row showing its name and an icon, and highlights at most one
 * row. A caller moves the highlight with changeSelected, which stores the index and rebinds the
 * whole list. convert then compares each bean's position with that index and picks the chosen
 * drawable with color_25B800 text, or the normal drawable with color_101010 text.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.WhetherFollowUpBean;

import java.util.List;

public class WhetherFollowAdapter extends BaseQuickAdapter<WhetherFollowUpBean, BaseViewHolder> {

    /**
     * The value -1 means no row is selected, so every row draws in the normal style until
     * changeSelected is called.
     */
    private int selectedPosition = -1;

    public WhetherFollowAdapter(List<WhetherFollowUpBean> followUpBeanList) {
        super(R.layout.item_whether_follow_up, followUpBeanList);
    }

    public void changeSelected(int positions) {
        // Repeating the current position skips a needless full rebind; the value is not
        // range-checked, so an out-of-range index just leaves every row unselected.
        if (positions != selectedPosition) {
            selectedPosition = positions;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WhetherFollowUpBean item) {
        ConstraintLayout ry_function = (ConstraintLayout) helper.getView(R.id.ry_function);
        ImageView iv = (ImageView) helper.getView(R.id.iv);
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);

        // A null or empty name leaves the label's existing text untouched.
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            tv_type.setText(item.getName());
        }

        // The position comes from looking the bean up in the adapter's data, not from the holder,
        // and it is compared with the stored selected index.
        int itemPosition = getItemPosition(item);
        if (selectedPosition == itemPosition) {
            iv.setImageDrawable(item.getChooseDrawable());
            tv_type.setTextColor(getContext().getResources().getColor(R.color.color_25B800));
        } else {
            iv.setImageDrawable(item.getDrawable());
            tv_type.setTextColor(getContext().getResources().getColor(R.color.color_101010));
        }
    }

}
