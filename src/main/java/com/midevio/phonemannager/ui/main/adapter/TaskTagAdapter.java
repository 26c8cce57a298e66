/*
 * Implements a single-select list of plain string tags, storing the selection as the tag text
 * rather than an index. setSelectTag, changeSelected and a tap each assign selectTag and rebind
 * every row. onBindViewHolder compares each string with selectTag to choose the selected or normal
 * background and text color. clearSelection resets the selection. A tap also forwards the tag and
 * its bound position to the optional listener.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.ItemTaskTagLayoutBinding;

import java.util.List;

public class TaskTagAdapter extends RecyclerView.Adapter<TaskTagAdapter.ViewHolder> {
    public interface OnItemClickListener {
        void onClick(View caller, String tag, int id);
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * Matching is by text, so duplicate tags in the list are highlighted together.
     */
    private String selectTag = "";
    
    public String getSelectTag() {
        return selectTag;
    }
    
    /**
     * tag must not be null, since onBindViewHolder calls equals on this field.
     */
    public void setSelectTag(String tag) {
        this.selectTag = tag;
        notifyDataSetChanged();
    }
    
    public void clearSelection() {
        selectTag = "";
        notifyDataSetChanged();
    }
    /**
     * Used only to resolve the text colors in onBindViewHolder.
     */
    private Context mContext;
    private final List<String> mValues;

    public TaskTagAdapter(Context context, List<String> items) {
        mValues = items;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onclick) {
        mOnItemClickListener = onclick;
    }

    
    /**
     * 更改选中项
     * 
     * @param position
     */
    public void changeSelected(int position) {
        // Out-of-range positions are ignored and the current selection stays as it was.
        if (position >= 0 && position < mValues.size()) {
            selectTag = mValues.get(position);
            notifyDataSetChanged();
        }
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemTaskTagLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String beanInfo = mValues.get(position);
        holder.tvName.setText(beanInfo);
        // 设置标准tag样式，去掉图标
        holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        holder.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        // Calling equals on selectTag rather than on beanInfo means a null list entry is simply
        // drawn unselected.
        if (selectTag.equals(beanInfo)) {
            holder.tvName.setBackgroundResource(R.drawable.bg_tag_selected);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.bg_tag_normal);
            holder.tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        // 设置点击事件 - 实现单选功能
        holder.tvName.setOnClickListener(v -> {
            // 更新选中状态
            selectTag = beanInfo;
            notifyDataSetChanged(); // 通知适配器数据发生变化
            
            if (mOnItemClickListener != null) {
                // position is the value captured when this row was bound, not read again at tap
                // time.
                mOnItemClickListener.onClick(v, beanInfo, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTaskTagLayoutBinding binding;
        public final TextView tvName;

        public ViewHolder(ItemTaskTagLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.tvName = binding.tvName;


        }

        /**
         * The layout's root is itself a TextView, so this returns it typed as one.
         */
        public TextView getItemRoot() {
            return binding.getRoot();
        }
    }
}
