/*
 * Shows follow-up options as a single-choice list; the row at the position last passed to
 * changeSelected is styled as chosen and every other row as normal.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.FollowUpBean;

import java.util.List;

public class FollowUpAdapter  extends BaseQuickAdapter<FollowUpBean, BaseViewHolder> {
    /**
     * A value of -1 means no row is chosen.
     */
    private int selectedPosition = -1;
    public FollowUpAdapter(List<FollowUpBean> data) {
        super(R.layout.item_follow_up,data);
    }

    /**
     * Redraws every row, but only when the choice moves, so the old row loses its highlight while
     * the new row gains it; passing -1 clears the choice.
     */
    public void changeSelected(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowUpBean model) {
        ConstraintLayout constraintLayout=holder.getView(R.id.cy);

        TextView tv_name=holder.getView(R.id.tv_name);
        String name=model.getName();
        if(!TextUtils.isEmpty(name)){
            tv_name.setText(name);
        }

        // The index of the bound model is compared with selectedPosition to choose between the
        // chosen and normal background and text colour.
        int position = getItemPosition(model);

        if (selectedPosition == position) {
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_sx_choose_shape));
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_463CDB));
        } else {
            constraintLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_sx_normal_shape));
            tv_name.setTextColor(getContext().getResources().getColor(R.color.color_101010));
        }
    }

}
