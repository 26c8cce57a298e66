/*
 * Shows call records in a RecyclerView. Each row shows the formatted ring time, the call type
 * followed by the formatted talk length, and whether a recording was uploaded. The adapter works
 * directly on the caller's list: notifyRemovedItem removes one entry and animates it out,
 * clearDate empties the list without notifying, and setType redraws every row.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.ItemCallLayoutBinding;
import com.midevio.phonemannager.entity.CallListBean;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.util.SPUtils;

import java.util.List;

public class CallListAdapter extends RecyclerView.Adapter<CallListAdapter.ViewHolder> {

    private final List<CallListBean.CallItemBean> mValues;

    public CallListAdapter(List<CallListBean.CallItemBean> items) {
        mValues = items;
    }

    public void setType(int type) {
        notifyDataSetChanged();
    }
    /**
     * position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. Because the
     * list is shared, the caller's list also loses the entry.
     */
    public void notifyRemovedItem(int position) {
        mValues.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * No notification is sent, so the caller must notify the adapter afterwards to keep the
     * RecyclerView consistent with the now empty list.
     */
    public void clearDate() {
        mValues.clear();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCallLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // A null entry binds nothing, so that holder keeps whatever text it last showed.
        CallListBean.CallItemBean bean = mValues.get(position);
        if (bean != null) {
            // Both time fields are formatted only for non-empty values, otherwise they are cleared.
            if (!TextUtils.isEmpty(bean.getRingTime())) {
                String time = SPUtils.formatTimeString(bean.getRingTime());
                holder.tv_call_time.setText(time);
            } else {
                holder.tv_call_time.setText("");
            }
            if (!TextUtils.isEmpty(bean.getTalkLength())) {

                // The formatted duration is placed directly after getCalltype with no separator
                // between them.
                String timeFormat = SPUtils.formatSecondsToChineseHMS(bean.getTalkLength());

                holder.tv_outgoing_call_time.setText(bean.getCalltype()+timeFormat);
            } else {
                holder.tv_outgoing_call_time.setText("");
            }

            // Upload status depends only on whether a record URL is present, and an empty URL
            // counts as not uploaded.
            if (!TextUtils.isEmpty(bean.getRecordUrl())) {
                holder.tv_call_recording.setText("通话录音:  已上传");
            } else {
                holder.tv_call_recording.setText("通话录音:  未上传");
            }

        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemCallLayoutBinding binding;
        public final TextView tv_call_time;
        public final TextView tv_outgoing_call_time;
        public final TextView tv_call_recording;

        public ViewHolder(ItemCallLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            tv_call_time = binding.tvCallTime;
            tv_outgoing_call_time = binding.tvOutgoingCallTime;
            tv_call_recording = binding.tvCallRecording;
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, TaskListBean.TaskItemBean task, int position);
    }
}
