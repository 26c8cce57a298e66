/*
 * Builds a single-choice list of TimeFilterBean options on BaseQuickAdapter, inflating
 * item_time_filter for each option. The selected index starts at -1, meaning none, and is set
 * through changeSelected, which rebinds all rows only when the index changes. convert resolves
 * each item's position. The matching option shows the bean's chosen drawable with the highlight
 * text color, and every other option shows its normal drawable and the default color.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.TimeFilterBean;

import java.util.List;

public class TimeFilterAdapter extends BaseQuickAdapter<TimeFilterBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public TimeFilterAdapter(List<TimeFilterBean> items) {
        super(R.layout.item_time_filter, items);
    }

    /**
     * 更改选中项
     *
     * @param position
     */
    public void changeSelected(int position) {
        // Repeating the current index is a no-op, avoiding a full rebind.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, TimeFilterBean item) {
        ConstraintLayout constraintLayout = helper.getView(R.id.ry_function);
        ImageView imgIv = helper.getView(R.id.iv);
        TextView mTvType = helper.getView(R.id.tv_type);
        // A missing name clears the text so a recycled row never keeps another option's label.
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            mTvType.setText(item.getName());
        } else {
            mTvType.setText("");
        }
        // 当前集合中item的位置
        int currentPosition = getItemPosition(item);
        
        // Image and text color are set in both branches, so recycled rows keep no trace of an
        // earlier selection.
        if (selectedPosition == currentPosition) {
            //当前条目为选中的条目
            imgIv.setImageDrawable(item.getChooseDrawable());
            mTvType.setTextColor(getContext().getResources().getColor(R.color.color_25B800));
            
        } else {
            // 当前条目为非选中item
            imgIv.setImageDrawable(item.getDrawable());
            mTvType.setTextColor(getContext().getResources().getColor(R.color.color_101010));
        }
    }
}
