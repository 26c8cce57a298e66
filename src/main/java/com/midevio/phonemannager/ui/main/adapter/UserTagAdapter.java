/*
 * Builds a single-choice list of CustomerTagBean tags on BaseQuickAdapter using item_user_tag
 * rows. changeSelected records the chosen index and rebinds everything only when it differs from
 * the stored one. convert compares each item's position with that index and swaps the container
 * background and the name's text color between the chosen and normal styles.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.CustomerTagBean;

import java.util.List;

public class UserTagAdapter extends BaseQuickAdapter<CustomerTagBean, BaseViewHolder> {
    /**
     * -1 matches no position, so every tag starts in the normal style.
     */
    private int selectedPosition = -1;

    public UserTagAdapter(List<CustomerTagBean> items) {
        super(R.layout.item_user_tag, items);
    }

    /**
     * 更改选中项
     *
     * @param position
     */
    public void changeSelected(int position) {
        // Passing the index that is already selected does nothing.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomerTagBean item) {
        ConstraintLayout cy = helper.getView(R.id.cy);
        TextView mTvType = helper.getView(R.id.tv_name);

        String name = item.getName();
        // An empty or null name clears the text so a recycled row does not show an old tag.
        if (!TextUtils.isEmpty(name)) {
            mTvType.setText(name);
        } else {
            mTvType.setText("");
        }
        // 当前集合中item的位置
        int currentPosition = getItemPosition(item);

        // Background and color are set in each branch to overwrite whatever a recycled row last
        // showed.
        if (selectedPosition == currentPosition) {
            //当前条目为选中的条目
            cy.setBackground(getContext().getResources().getDrawable(R.drawable.bg_sx_choose_shape));
            mTvType.setTextColor(getContext().getResources().getColor(R.color.color_463CDB));

        } else {
            // 当前条目为非选中item
            cy.setBackground(getContext().getResources().getDrawable(R.drawable.bg_sx_normal_white_shape));
            mTvType.setTextColor(getContext().getResources().getColor(R.color.color_101010));
        }
    }
}
