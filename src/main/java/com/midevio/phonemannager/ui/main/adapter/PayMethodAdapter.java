/*
 * Shows payment method rows through BaseQuickAdapter using item_pay_method. Each row gets its
 * name, an icon chosen by list index (indexes 0 and 1 each have a fixed icon, other indexes get
 * none set), and a checked or unchecked mark depending on the single index stored by
 * changeSelected.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.PayMethodBean;

import java.util.List;

public class PayMethodAdapter extends BaseQuickAdapter<PayMethodBean, BaseViewHolder> {
    /**
     * -1 leaves every row unchecked until changeSelected is called.
     */
    private int selectedPosition = -1;

    public PayMethodAdapter(List<PayMethodBean> data) {
        super(R.layout.item_pay_method,data);
    }

    public void changeSelected(int position) {
        // Rebinds all rows only when the selection actually changes.
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, PayMethodBean item) {
        ImageView Cicon = (ImageView) holder.getView(R.id.iv);
        TextView text = holder.getView(R.id.tv_type);
        ImageView iv = (ImageView) holder.getView(R.id.iv_choose);
        // A null item or an empty name leaves the text view as it was.
        if (item != null && !TextUtils.isEmpty(item.getName())){
            text.setText(item.getName());
        }
        // The icon depends on the item's place in the list, not on its fields.
        int i = getItemPosition(item);
        if (i == 0){
            Cicon.setImageDrawable(getContext().getDrawable(R.mipmap.icon_wx_pay));
        } else if (i == 1){
            Cicon.setImageDrawable(getContext().getDrawable(R.mipmap.icon_zf_pay));
        }
        if (selectedPosition == i) {
            iv.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_member_check));
        } else {
            iv.setBackground(getContext().getResources().getDrawable(R.mipmap.icon_member_uncheck));
        }
    }
}
