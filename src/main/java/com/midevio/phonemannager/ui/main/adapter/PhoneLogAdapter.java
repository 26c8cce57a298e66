/*
 * Binds PhoneLog records to call-log rows, showing the number, a formatted start time, and the
 * call type joined to a formatted duration. The list passed to the constructor is shared with the
 * caller. notifyRemovedItem removes an entry from it and tells RecyclerView, while clearDate only
 * empties it. Three tappable areas per row forward to OnItemClickListener. Each handler resolves
 * the row's adapter position at click time, so a row moved by an earlier removal reports its new
 * index and entry. Time and duration formatting is delegated to SPUtils.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.databinding.ItemPhoneCallLogBinding;
import com.midevio.phonemannager.util.SPUtils;

import java.util.List;

/**
 * 通话记录
 */
public class PhoneLogAdapter extends RecyclerView.Adapter<PhoneLogAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onPhoneClick(View caller, PhoneLog phoneLog, int position);

        void onWxClick(View caller, PhoneLog phoneLog, int position);


        void onCopyClick(View caller, PhoneLog phoneLog, int position);
    }

    /**
     * Nullable; all three click handlers skip the callback when it is null.
     */
    private OnItemClickListener mListener;

    private String mTitle;
    private final List<PhoneLog> mValues;

    public PhoneLogAdapter(List<PhoneLog> items, String title, OnItemClickListener listener) {
        mValues = items;
        mListener = listener;
        mTitle = title;
    }

    /**
     * 修改数据类型
     *
     * @param type
     */
    public void setType(int type) {
        notifyDataSetChanged();
    }

    /**
     * 删除指定数据
     *
     * @param position
     */
    public void notifyRemovedItem(int position) {
        // Removes first, then notifies with the same index, so RecyclerView drops that row and
        // shifts later rows up by one; an index outside the list makes List.remove throw.
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 清空数据
     */
    public void clearDate() {
        // The adapter is not notified here; the rows on screen change only after the caller issues
        // a notify call.
        mValues.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The generated binding inflates the row with attachToRoot false, leaving attachment to
        // RecyclerView.
        return new ViewHolder(ItemPhoneCallLogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        PhoneLog bean = mValues.get(position);
        // A null entry skips all binding below, so the recycled row keeps its previous text and
        // listeners.
        if (bean != null) {
            // Each text is cleared before its conditional set so a recycled row never shows the
            // previous entry's value when this entry's field is empty.
            holder.tv_call_phone.setText("");
            if (!TextUtils.isEmpty(bean.getPhoneNumber())) {
                holder.tv_call_phone.setText(bean.getPhoneNumber());
            }
            holder.tv_call_time.setText("");
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                String time = SPUtils.formatTimeString(bean.getStartTime());
                holder.tv_call_time.setText(time);
            }
            // The text is the call type followed by the formatted duration. The text is cleared
            // when formatTime returns an empty string.
            String durs = SPUtils.formatTime(bean.getCallDuration());
            holder.tv_outgoing_call_time.setText("");
            if (!TextUtils.isEmpty(durs)) {
                // Plain concatenation puts getCallType() directly in front of the formatted
                // duration with no separator.
                holder.tv_outgoing_call_time.setText(bean.getCallType() + durs);

            }
            // 点击时取当前位置，删除条目后位置会变化
            holder.ry_phone.setOnClickListener(v -> {
                // getAdapterPosition returns -1 while the holder has no position, and the size
                // check rejects an index left over after the list shrank; either case drops the
                // click.
                int current = holder.getAdapterPosition();
                if (mListener != null && current != -1 && current < mValues.size()) {
                    mListener.onPhoneClick(v, mValues.get(current), current);
                }
            });
            // Same position checks as the phone area, forwarding to onCopyClick.
            holder.ry_copy.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (mListener != null && current != -1 && current < mValues.size()) {
                    mListener.onCopyClick(v, mValues.get(current), current);
                }
            });
            // Same position checks again, forwarding to onWxClick.
            holder.ry_wx.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (mListener != null && current != -1 && current < mValues.size()) {
                    mListener.onWxClick(v, mValues.get(current), current);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Takes the binding's views once into fields so onBindViewHolder reaches them without further
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPhoneCallLogBinding binding;
        private final TextView tv_call_phone;
        public final RelativeLayout ry_phone;
        public final RelativeLayout ry_copy;
        public final RelativeLayout ry_wx;
        public final TextView tv_call_time;
        public final TextView tv_outgoing_call_time;

        public ViewHolder(ItemPhoneCallLogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.tv_call_phone = binding.tvCallPhone;
            this.tv_call_time = binding.tvCallTime;
            this.tv_outgoing_call_time = binding.tvOutgoingCallTime;
            this.ry_phone = binding.ryPhone;
            this.ry_copy = binding.ryCopy;
            this.ry_wx = binding.ryWx;

        }

    }
}
