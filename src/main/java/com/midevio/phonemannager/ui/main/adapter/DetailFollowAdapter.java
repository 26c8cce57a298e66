/*
 * Binds follow-up records to rows showing the time, call result, tag and follow-up content; each
 * labelled field is written only when its value is non-empty.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.entity.FollowListBean;

import java.util.List;

public class DetailFollowAdapter extends BaseQuickAdapter<FollowListBean.FollowItemBean, BaseViewHolder> {
    /**
     * Updated by changeSelected but not read by convert.
     */
    private int selectedPosition = -1;
    public DetailFollowAdapter(List<FollowListBean.FollowItemBean> data) {
        super(R.layout.item_details_follow,data);
    }

    /**
     * A new value triggers a refresh of all rows; passing the current value does nothing.
     */
    public void changeSelected(int position) {
        if (position != selectedPosition) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FollowListBean.FollowItemBean model) {
        TextView tv_call_time=holder.getView(R.id.tv_call_time);
        TextView tv_call_result=holder.getView(R.id.tv_call_result);
        TextView tv_user_tag=holder.getView(R.id.tv_user_tag);
        TextView tv_follow_content=holder.getView(R.id.tv_follow_content);
        // A null model leaves every view in the row untouched.
        if(model !=  null){
            if(!TextUtils.isEmpty(model.getFollowTime())){
                tv_call_time.setText(model.getFollowTime());
            }
            if(!TextUtils.isEmpty(model.getCallResult())){
                // The labels use the same prefixes as the rows in FollowListAdapter, so both lists
                // present a follow-up record the same way.
                tv_call_result.setText("呼叫结果:  " +model.getCallResult());
            }
            if(!TextUtils.isEmpty(model.getTagName())){
                tv_user_tag.setText("标签:  " + model.getTagName());
            }
            if(!TextUtils.isEmpty(model.getFollowContent())){
                tv_follow_content.setText("跟进内容:  " + model.getFollowContent());
            }
        }

    }
}
