/*
 * Renders MyCallTask records as task rows through NewItemTaskListLayoutBinding, in one of two
 * modes chosen by setType. In mode 0 the action buttons and right-hand area are visible and the
 * check box is hidden. Any other value hides the buttons, shows the check box and makes the
 * right-hand area INVISIBLE. Each row's seven clickable views all report to one listener with the
 * same bean and its current index, so the listener tells them apart by the caller view it
 * receives. The list is shared with the caller, and notifyRemovedItem and clearDate change it in
 * place.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.dao.entity.MyCallTask;
import com.midevio.phonemannager.databinding.NewItemTaskListLayoutBinding;
import com.midevio.phonemannager.util.SPUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.util.List;

/**
 * 任务列表
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onClick(View caller, MyCallTask bean, int id);
    }

    /**
     * Every click handler calls this without a null check, so the constructor must be given a
     * non-null listener.
     */
    private final OnItemClickListener onItemClickListener;
    private int type = 0;//0:正常任务列表 其他:显示勾选框

    private final List<MyCallTask> mValues;

    public TaskListAdapter(List<MyCallTask> items, OnItemClickListener listener) {
        mValues = items;
        onItemClickListener = listener;
    }

    /**
     * 修改数据类型
     *
     * @param type
     */
    public void setType(int type) {
        // Rebinds all rows because the mode sets view visibility in every row, not just one.
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * 删除指定数据
     *
     * @param position
     */
    public void notifyRemovedItem(int position) {
        // Removes first and then notifies with the same index; the index must be inside the list
        // or List.remove throws.
        mValues.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 清空数据
     */
    public void clearDate() {
        // The adapter is not notified here; the caller has to issue a notify call for the visible
        // rows to change.
        mValues.clear();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(NewItemTaskListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Log.d("info","dev_sssqqqq====================");

        MyCallTask bean = mValues.get(position);
        // The id is shown after an ID- prefix; for example, an id of 42 displays as ID-42.
        holder.tvId.setText("ID-" + bean.getId());
        holder.tvCreateTime.setText(bean.getAddTime());
        // The number passes through SPUtils.encryptPhoneMiddleFour before display in both branches
        // below.
        String phone = SPUtils.encryptPhoneMiddleFour(bean.getTelphone());
        // With a non-empty name the text is the name, a slash and the phone value; for example,
        // name A and phone value B give A/B.
        if (TextUtils.isEmpty(bean.getName())) {
            holder.tvPhone.setText(phone);
        } else {
            holder.tvPhone.setText( bean.getName()+ "/" + phone);
        }
        // A null or empty description falls back to fixed placeholder text, so a recycled row
        // never shows an earlier task's note.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.tvDescription.setText(bean.getDescription());
        } else {
            holder.tvDescription.setText("备注：无");
        }
        // All three views get an explicit visibility in both branches because a recycled row may
        // have been bound in the other mode.
        if (type == 0) {
            holder.ll_button_layout.setVisibility(View.VISIBLE);
            holder.ly_right.setVisibility(View.VISIBLE);
            holder.mCheckBox.setVisibility(View.GONE);
        } else {
            holder.ll_button_layout.setVisibility(View.GONE);
            holder.mCheckBox.setVisibility(View.VISIBLE);
            // INVISIBLE hides the right-hand area but keeps the space it takes in the layout,
            // unlike the GONE used for the buttons.
            holder.ly_right.setVisibility(View.INVISIBLE);
        }
        // Each handler captures this bean and calls indexOf when clicked, so the reported index
        // follows earlier removals; indexOf returns the first equal entry, or -1 once the bean has
        // left the list.
        holder.item_custom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
        holder.ry_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
        holder.ry_follow_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
        holder.ry_black_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
        holder.ry_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
        holder.ry_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
        holder.ry_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v, bean, mValues.indexOf(bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holds the binding and caches its child views as fields for onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private NewItemTaskListLayoutBinding binding;
        public final TextView tvId;
        public final TextView tvCreateTime;
        public final TextView tvPhone;
        public final TextView tvDescription;
        public final RelativeLayout ry_call;
        public final RelativeLayout ry_follow_up;
        public final RelativeLayout ry_black_up;
        public final RelativeLayout ry_delete;
        private RelativeLayout ry_copy;
        private RelativeLayout ry_wx;

        public final LinearLayout ll_button_layout;
        public final CheckBox mCheckBox;
        public final LinearLayout ly_right;
        public final LinearLayout item_custom;

        public ViewHolder(NewItemTaskListLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.item_custom = binding.itemCustom;

            this.ll_button_layout = binding.llButtonLayout;
            this.ly_right = binding.lyRight;
            this.mCheckBox = binding.mCheckBox;
            this.tvId = binding.tvId;
            this.tvCreateTime = binding.tvCreateTime;
            this.tvPhone = binding.tvPhone;
            this.tvDescription = binding.tvDescription;
            this.ry_call = binding.ryCall;
            this.ry_follow_up = binding.ryFollowUp;
            this.ry_black_up = binding.ryBlackUp;
            this.ry_delete = binding.ryDelete;
            this.ry_copy = binding.ryCopy;
            this.ry_wx = binding.ryWx;
        }

        /**
         * Returns the binding root, the same view the holder passed to super as itemView.
         */
        public LinearLayout getItemRoot() {
            return binding.getRoot();
        }
    }
}
