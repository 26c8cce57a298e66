/*
 * Lists call-result options in item_call_result rows and highlights the chosen one. changeSelected
 * stores the chosen index and redraws all rows. convert compares each item's position with that
 * index and applies either the chosen or the normal background and text colour.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.CallResultBean;

import java.util.List;

public class CallResultAdapter extends BaseQuickAdapter<CallResultBean, BaseViewHolder> {

    /**
     * -1 matches no row, so every row starts with the normal style.
     */
    private int selectedPosition = -1;


    public CallResultAdapter(@Nullable List<CallResultBean> data) {
        super(R.layout.item_call_result, data);
    }

    public void changeSelected(int positon) {
        if (positon != selectedPosition) {
            selectedPosition = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CallResultBean item) {

        ConstraintLayout cy = helper.getView(R.id.cy);
        TextView name = helper.getView(R.id.tv_name);

        String cname = item.getName();
        if (!TextUtils.isEmpty(cname)) {
            name.setText(cname);
        } else {
            name.setText("");
        }
        // Position comes from looking the item up in the adapter's data, not from the holder.
        int position = getItemPosition(item);

        // Example: after changeSelected(2), only row 2 gets the chosen shape and the 463CDB
        // colour. The previous row reverts because notifyDataSetChanged rebinds every row.
        if (selectedPosition==position){
            cy.setBackground(getContext().getResources().getDrawable(R.drawable.bg_sx_choose_shape));
            name.setTextColor(getContext().getResources().getColor(R.color.color_463CDB));
        }else {
            cy.setBackground(getContext().getResources().getDrawable(R.drawable.bg_sx_normal_shape));
            name.setTextColor(getContext().getResources().getColor(R.color.color_101010));
        }


    }
}
