/*
 * Shows payment card options through BaseQuickAdapter, which inflates item_pay_card for each row
 * and calls convert to fill it. changeSelected stores one selected index and rebinds every row,
 * and convert then gives the two background areas of each row the chosen or unchosen drawables
 * depending on whether that row's index matches.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.PayBean;

import java.util.List;

public class PayCardAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {
    /**
     * -1 means no row is selected until changeSelected is called.
     */
    private int selectedPosition = -1;

    public PayCardAdapter(List<PayBean> data) {
        super(R.layout.item_pay_card,data);
    }

    public void changeSelected(int position) {
        // Choosing the index that is already selected skips the full rebind.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PayBean item) {
        ConstraintLayout cy = (ConstraintLayout) holder.getView(R.id.cy_pay);
        RelativeLayout ry = (RelativeLayout) holder.getView(R.id.ry_bottom);
        TextView Original = holder.getView(R.id.tv_original_amount);
        String CurrentAmount = item.getCurrentAmount();
        if (!TextUtils.isEmpty(CurrentAmount)){
            // Adds the currency sign and removes every ".00", so "30.00" becomes "¥30" while
            // "30.50" stays "¥30.50"; a null or empty amount leaves the view unchanged.
            holder.setText(R.id.tv_current_amount, "¥" + CurrentAmount.replace(".00",""));
        }
        holder.setText(R.id.tv_type, item.getType());
        holder.setText(R.id.tv_original_amount, "¥" + item.getOriginalAmount());
        // setFlags replaces all paint flags with strike-through alone, which is why anti-aliasing
        // is switched back on next.
        Original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Original.getPaint().setAntiAlias(true);
        holder.setText(R.id.tv_average, item.getAverage());
        // Selection is compared against the item's index in the adapter data, looked up from the
        // item itself.
        int adapterPosition = getItemPosition(item);
        if (selectedPosition == adapterPosition) {
            cy.setBackground(getContext().getResources().getDrawable(R.mipmap.item_pay_choose_bg));
            ry.setBackground(getContext().getResources().getDrawable(R.drawable.item_bottom_choose_shape));
        } else {
            cy.setBackground(getContext().getResources().getDrawable(R.mipmap.item_pay_unchoose_bg));
            ry.setBackground(getContext().getResources().getDrawable(R.drawable.item_bottom_unchoose_shape));
        }
    }
}
