/*
 * Builds a single-choice grid of CardTypeBean cards on BaseQuickAdapter, inflating
 * item_switch_card for each item. The adapter keeps one selected index, which changeSelected
 * updates before rebinding every row. convert compares each item's list position with that index.
 * The match gets the chosen background, the chosen image and a visible check mark, and every other
 * card gets the plain background and image with the check mark gone. Nothing is selected until
 * changeSelected is first called.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.CardTypeBean;

import java.util.List;

public class SwitchAdapter extends BaseQuickAdapter<CardTypeBean, BaseViewHolder> {
    /**
     * -1 matches no row, so every card draws unselected at start.
     */
    private int selectedPosition = -1;

    public SwitchAdapter(List<CardTypeBean> items) {
        super(R.layout.item_switch_card, items);
    }

    /**
     * 更改选中项
     *
     * @param position
     */
    public void changeSelected(int position) {
        // Repeating the current index does nothing, avoiding a full rebind.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CardTypeBean item) {
        ConstraintLayout constraintLayout = helper.getView(R.id.ry_function);
        ImageView imgIv = helper.getView(R.id.iv);
        ImageView mIvChoose = helper.getView(R.id.iv_choose);
        TextView mTvType = helper.getView(R.id.tv_type);
        if (item != null && !TextUtils.isEmpty(item.getName())) {
            mTvType.setText(item.getName());
        }
        // 当前集合中item的位置
        int currentPosition = getItemPosition(item);

        // Both branches set the background, the image and the check-mark visibility, so a recycled
        // card keeps none of its previous state.
        if (selectedPosition == currentPosition) {
            //当前条目为选中的条目
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_item_switch_choose_shape));

            // 设置选择图片
            imgIv.setImageDrawable(item.getChooseDrawable());
            mIvChoose.setVisibility(View.VISIBLE);

        } else {
            // 当前条目为非选中item

            //修改条目背景
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_item_switch_shape));

            // 设置默认图片
            imgIv.setImageDrawable(item.getDrawable());
            mIvChoose.setVisibility(View.GONE);

        }
    }
}
