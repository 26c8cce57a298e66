/*
 * Binds a list of AddPopBean items to item_add_pop rows, showing each item's name and drawable.
 * changeSelected records a selected index and redraws every row only when that index changes.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.AddPopBean;

import java.util.List;

public class AddPopAdapter extends BaseQuickAdapter<AddPopBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected, so the first call with any real index triggers a redraw.
     */
    private int selectedPosition = -1;


    public AddPopAdapter(@Nullable List<AddPopBean> data) {
        super(R.layout.item_add_pop, data);
    }

    /**
     * Passing the current index again does nothing, which avoids a full redraw.
     */
    public void changeSelected(int positon) {
        if (positon != selectedPosition) {
            selectedPosition = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddPopBean item) {

        ImageView iv = helper.getView(R.id.iv);
        TextView typeTxt = helper.getView(R.id.tv_type);

        if (item != null) {
            // An empty name clears whatever text the recycled row already shows.
            if (!TextUtils.isEmpty(item.getName())) {
                typeTxt.setText(item.getName());
            } else {
                typeTxt.setText("");
            }

            // A null drawable clears the image left on a recycled row.
            iv.setImageDrawable(item.getDrawable());
        }

    }
}
