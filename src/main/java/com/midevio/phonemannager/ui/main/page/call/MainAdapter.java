/*
 * Backs a list view of call records, each a map of string fields such as type, duration, name,
 * number, date and time. getView inflates the row layout only for new rows and caches its text
 * views in a MainHolder stored as the view's tag, so recycled rows skip the lookups.
 */
package com.midevio.phonemannager.ui.main.page.call;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevio.phonemannager.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty so getCount returns 0 until setList is called.
     */
    private List<Map<String, String>> list = new ArrayList<>();

    public MainAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Map<String, String>> list) {
        // Keeps the caller's list by reference and does not notify observers, and a null list
        // would make getCount throw.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        MainHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_main, parent, false);
            holder = new MainHolder();
            holder.pointImg = view.findViewById(R.id.point_img);
            holder.name_number = view.findViewById(R.id.name);
            holder.duration = view.findViewById(R.id.duration);
            holder.callTime = view.findViewById(R.id.call_time);
            view.setTag(holder);
        } else {
            holder = (MainHolder) view.getTag();
        }


        // The "" + prefix turns a missing type into the text "null", which matches none of the
        // three values and falls through to the last branch.
        if (TextUtils.equals("" + list.get(i).get("type"), "打入")) {
            holder.duration.setTextColor(Color.BLACK);
            holder.duration.setText("" + list.get(i).get("duration"));
        } else if (TextUtils.equals("" + list.get(i).get("type"), "打出")) {
            holder.duration.setTextColor(Color.BLACK);
            holder.duration.setText("" + list.get(i).get("duration"));
        } else if (TextUtils.equals("" + list.get(i).get("type"), "未接")) {
            holder.duration.setTextColor(Color.RED);
            holder.duration.setText("未接来电");
        } else {
            holder.duration.setTextColor(Color.RED);
            holder.duration.setText("未接来电");
        }

        // The placeholder name shows the number alone, and any other name gives name(number), e.g.
        // "Ann(555)".
        if (TextUtils.equals(list.get(i).get("name"), "未备注联系人")) {
            holder.name_number.setText(list.get(i).get("number"));
        } else {
            holder.name_number.setText(list.get(i).get("name") + "(" + list.get(i).get("number") + ")");
        }
        // Date and time are joined with two spaces, and a missing key prints as "null".
        holder.callTime.setText(list.get(i).get("date") + "  " + list.get(i).get("time"));

        return view;
    }

    static class MainHolder {
        private ImageView pointImg;
        private TextView name_number;
        private TextView duration;
        private TextView callTime;
    }
}
