/*
 * Shows a list of customer task items in a RecyclerView in one of two modes chosen by setType: a
 * normal mode with action buttons on each row, or a multi-select mode with checkboxes. The adapter
 * works on the caller's own list. notifyRemovedItem and clearDate change that list and then send
 * the matching RecyclerView notifications. Selection flags are stored on the items themselves, and
 * getSelectedCustomerIds and getSelectedCount read them back. Every tap on a row or on one of its
 * buttons goes to the single OnItemClickListener, which tells the taps apart by the View it
 * receives.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.NewCustomListLayoutBinding;
import com.midevio.phonemannager.entity.TaskListBean;
import com.midevio.phonemannager.util.SPUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {

    /**
     * This is the list passed in by the caller, not a copy, so outside changes to it also change
     * what the adapter shows; the structural changes made here lock on it.
     */
    private final List<TaskListBean.TaskItemBean> mValues;
    private final OnItemClickListener onItemClickListener;
    /**
     * A value of 0 selects normal mode in onBindViewHolder; any other value selects multi-select
     * mode.
     */
    private int type = 0 ;

    private static final String TAG = "CustomAdapter";
    /**
     * Stable IDs let RecyclerView keep each row's view tied to the same item across full
     * refreshes; getItemId supplies them.
     */
    public CustomAdapter(List<TaskListBean.TaskItemBean> items, OnItemClickListener listener) {
        mValues = items;
        onItemClickListener = listener;
        // 设置 hasStableIds 为 true
        setHasStableIds(true);
    }

    /**
     * A full refresh is needed because every visible row must switch the visibility of its buttons
     * and checkbox.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * A position outside 0..size-1 only logs a warning and changes nothing, so a stale position
     * from a late click cannot throw here.
     */
    public void notifyRemovedItem(int position) {
        synchronized (mValues) {
            if (position >= 0 && position < mValues.size()) {
                mValues.remove(position);
                notifyItemRemoved(position);
            } else {
                Log.w(TAG, "Invalid position in notifyRemovedItem: " + position + ", size: " + mValues.size());
            }
        }
    }

    public void clearDate() {
        synchronized (mValues) {
            // The size is read before clearing because it is 0 after clear(); with 5 items this
            // sends notifyItemRangeRemoved(0, 5).
            int size = mValues.size();
            mValues.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Collects the ids of items whose select flag is set, in list order; the result is an empty
     * list when nothing is selected.
     */
    public List<String> getSelectedCustomerIds() {
        List<String> customerIds = new ArrayList<>();
        for (TaskListBean.TaskItemBean item : mValues) {
            if (item.isSelect()) {
                customerIds.add(item.getId());
            }
        }
        return customerIds;
    }

    /**
     * Counts the same flags that getSelectedCustomerIds reads, so the two agree as long as the
     * list does not change between the calls.
     */
    public int getSelectedCount() {
        int count = 0;
        for (TaskListBean.TaskItemBean item : mValues) {
            if (item.isSelect()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(NewCustomListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A position outside the list returns early, and the holder keeps whatever it last showed.
        if (position < 0 || position >= mValues.size()) {
            Log.w(TAG, "Invalid position in onBindViewHolder: " + position + ", size: " + mValues.size());
            return;
        }

        Log.d("info", "dev_sssqqqq====================");

        final TaskListBean.TaskItemBean mItem = mValues.get(position);

        // ID显示
        holder.tvId.setText("ID-"+ mItem.getId());
        // 创建时间
        holder.tvCreateTime.setText(mItem.getAddTime());
        // 客户信息（名称/手机号） - 手机号中间四位加密
        String encryptedPhone = SPUtils.encryptPhoneMiddleFour(mItem.getTelphone());
        // The phone number is always masked by SPUtils.encryptPhoneMiddleFour; the name and a
        // slash are put in front only when a name is present.
        if (TextUtils.isEmpty(mItem.getName())){
            // 名字为空只显示手机号
            holder.tvPhone.setText(encryptedPhone);
        } else {
            // 有名字显示"名字/手机号"
            holder.tvPhone.setText(mItem.getName() + "/" + encryptedPhone);
        }

        // 通话时间
        if (!TextUtils.isEmpty(mItem.getCallTime())){
            holder.tvTime.setText(mItem.getCallTime());
        }else {
            holder.tvTime.setText("未联系");
        }

        // 跟进结果
        if (TextUtils.isEmpty(mItem.getCallResult()) && TextUtils.isEmpty(mItem.getTagName())){
            holder.tvCallNum.setText("未跟进");
        }else {
            // If either field has text, both are joined with a slash even when the other one is
            // empty.
            holder.tvCallNum.setText(mItem.getCallResult() + "/" + mItem.getTagName());
        }

        // 备注信息 - 最多显示20个字
        if (!TextUtils.isEmpty(mItem.getDescription())){
            String remark = mItem.getDescription();
            // A 25-character remark keeps its first 20 characters plus "...", 23 characters in
            // all; a remark of 20 or fewer characters is shown whole.
            if (remark.length() > 20){
                remark = remark.substring(0, 20) + "...";
            }
            holder.tvDescription.setText(remark);
        }else {
            holder.tvDescription.setText("暂无备注");
        }

        // 刷新时同步选择状态
        holder.mCheckBox.setChecked(mItem.isSelect());

        if (type == 0){
            // 普通模式
            holder.ll_button_layout.setVisibility(View.VISIBLE);
            holder.ly_right.setVisibility(View.VISIBLE);
            holder.mCheckBox.setVisibility(View.GONE);
        }else {
            // 多选模式
            holder.ll_button_layout.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the right-hand area's space, so the row layout does
            // not shift in multi-select mode.
            holder.ly_right.setVisibility(View.INVISIBLE);
        }

        // Each listener reads the adapter position at tap time rather than using the bound
        // position, so rows that shifted after notifyRemovedItem report their current index.
        holder.item_custom.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
        // 通话
        holder.ry_call.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
        // 跟进
        holder.ry_follow_up.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
        // 拉黑
        holder.ry_black_up.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
        // 删除
        holder.ry_delete.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
        // 多选框
        holder.mCheckBox.setOnClickListener(v -> {
            // The item's flag is updated before the listener runs, so any call the listener makes
            // to getSelectedCount or getSelectedCustomerIds already sees this tap.
            mItem.setSelect(holder.mCheckBox.isChecked());
            onItemClickListener.onClick(v, mItem, holder.getAdapterPosition());
        });
        // 复制
        holder.ry_copy.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
        // 微信
        holder.ry_wx.setOnClickListener(v -> onItemClickListener.onClick(v, mItem, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public long getItemId(int position) {
        if (position < 0 || position >= mValues.size()) {
            Log.w(TAG, "Invalid position in getItemId: " + position + ", size: " + mValues.size());
            return RecyclerView.NO_ID;
        }
        // 返回稳定的 ID
        TaskListBean.TaskItemBean item = mValues.get(position);
        // Hashes the item id: id "42" gives 52*31+50 = 1662. An item that is null or has an empty
        // id falls back to its position.
        return item != null && !TextUtils.isEmpty(item.getId()) ? item.getId().hashCode() : position;
    }

    /**
     * Returns null instead of throwing for an out-of-range position, so callers must check the
     * result.
     */
    public TaskListBean.TaskItemBean getItem(int position) {
        if (position < 0 || position >= mValues.size()) {
            Log.w(TAG, "Invalid position in getItem: " + position + ", size: " + mValues.size());
            return null;
        }
        return mValues.get(position);
    }

    /**
     * A single callback receives every tap source in a row; implementers tell the sources apart by
     * the View passed in.
     */
    public interface OnItemClickListener {
        void onClick(View v, TaskListBean.TaskItemBean bean, int position);
    }

    /**
     * Caches the bound child views once per holder so that onBindViewHolder does not look them up
     * on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private NewCustomListLayoutBinding binding;
        public final LinearLayout item_custom;
        public final LinearLayout ll_button_layout;
        public final LinearLayout ly_right;
        public final CheckBox mCheckBox;
        public final TextView tvId;
        public final TextView tvCreateTime;
        public final TextView tvPhone;
        public final TextView tvTime;
        public final TextView tvCallNum;
        public final TextView tvDescription;
        public final RelativeLayout ry_call;
        public final RelativeLayout ry_follow_up;
        public final RelativeLayout ry_black_up;
        public final RelativeLayout ry_delete;
        private RelativeLayout ry_copy;
        private RelativeLayout ry_wx;

        public ViewHolder(NewCustomListLayoutBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            item_custom = binding.itemCustom;
            ll_button_layout = binding.llButtonLayout;
            ly_right = binding.lyRight;
            mCheckBox = binding.mCheckBox;
            tvId = binding.tvId;
            tvCreateTime = binding.tvCreateTime;
            tvPhone = binding.tvPhone;
            tvTime = binding.tvTime;
            tvCallNum = binding.tvCallNum;
            tvDescription = binding.tvDescription;
            ry_call = binding.ryCall;
            ry_follow_up = binding.ryFollowUp;
            ry_black_up = binding.ryBlackUp;
            ry_delete = binding.ryDelete;
            ry_copy = binding.ryCopy;
            ry_wx = binding.ryWx;
        }


        public LinearLayout getItemRoot() {
            return binding.getRoot();
        }

    }
}
