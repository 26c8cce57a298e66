/*
 * Shows a customer's follow-up records in a RecyclerView with time, call result, tag and content,
 * and passes row taps to an OnItemClickListener. The adapter works on the caller's list directly,
 * and notifyRemovedItem and clearDate change that list. The row position given to the listener is
 * looked up in the list at tap time.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.ItemFollowLayoutBinding;
import com.midevio.phonemannager.entity.FollowListBean;

import java.util.List;

public class FollowListAdapter extends RecyclerView.Adapter<FollowListAdapter.ViewHolder> {

    private final List<FollowListBean.FollowItemBean> mValues;
    private final OnItemClickListener onItemClickListener;

    public FollowListAdapter(List<FollowListBean.FollowItemBean> items, OnItemClickListener listener) {
        mValues = items;
        onItemClickListener = listener;
    }

    /**
     * The argument is not stored; the call only refreshes every row.
     */
    public void setType(int tye){
        notifyDataSetChanged();
    }

    /**
     * The position must be within 0..size-1, because List.remove throws IndexOutOfBoundsException
     * otherwise.
     */
    public void notifyRemovedItem(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Only empties the list and sends no change notification, so the caller must refresh the
     * RecyclerView before it next lays out rows.
     */
    public void clearDate() {
        mValues.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(ItemFollowLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final FollowListBean.FollowItemBean bean = mValues.get(position);

        // A null entry leaves the row's views and click listener as the reused holder had them.
        if (bean != null) {
            if(!TextUtils.isEmpty(bean.getFollowTime())){
                holder.tv_call_time.setText(bean.getFollowTime());
            }
            if(!TextUtils.isEmpty(bean.getCallResult())){
                holder.tv_call_result.setText("呼叫结果:  " +bean.getCallResult());
            }
            if(!TextUtils.isEmpty(bean.getTagName())){
                holder.tv_user_tag.setText("标签:  " + bean.getTagName());
            }
            if(!TextUtils.isEmpty(bean.getFollowContent())){
                holder.tv_follow_content.setText("跟进内容:  " + bean.getFollowContent());
            }
            holder.item_custom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is found with indexOf at tap time, so it is the index of the
                    // first equal item in the current list, and -1 if the item has been removed.
                    onItemClickListener.onClick(view, bean, mValues.indexOf(bean));

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Receives the tapped view, its item and that item's current index in the list.
     */
    public interface OnItemClickListener {
        void onClick(View v, FollowListBean.FollowItemBean bean, int position);
    }

    /**
     * Holds the row's views, taken from the view binding once when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemFollowLayoutBinding binding;
        public final ConstraintLayout item_custom;
        public final TextView tv_call_time;
        public final TextView tv_call_result;
        public final TextView tv_user_tag;
        public final TextView tv_follow_content;
        public ViewHolder(ItemFollowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            item_custom=binding.itemCustom;
            tv_call_time=binding.tvCallTime;
            tv_call_result=binding.tvCallResult;
            tv_user_tag=binding.tvUserTag;
            tv_follow_content=binding.tvFollowContent;
        }

    }
}
