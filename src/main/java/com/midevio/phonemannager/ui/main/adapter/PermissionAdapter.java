/*
 * Shows PermissionItem entries in a RecyclerView, one item_permission row each, with the
 * description, the raw permission string, a granted status and a runtime or normal type label.
 * onCreateViewHolder inflates a row and ViewHolder caches its four text views. onBindViewHolder
 * fills those views from the item at that position and wires two gestures. A tap goes to the
 * listener given at construction, while a long press is handled here by an AlertDialog that
 * repeats the same details.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.ui.main.model.PermissionItem;

import java.util.List;

/**
 * 权限列表适配器
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {

    /**
     * Kept as passed in, not copied; getItemCount and onBindViewHolder read it directly, so a
     * caller that changes the list must notify the adapter.
     */
    private List<PermissionItem> permissionList;
    /**
     * May be null; the tap handler checks for that and then does nothing.
     */
    private OnPermissionItemClickListener listener;

    public interface OnPermissionItemClickListener {
        void onItemClick(PermissionItem item);
    }

    public PermissionAdapter(List<PermissionItem> permissionList, OnPermissionItemClickListener listener) {
        this.permissionList = permissionList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row gets layout params from it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PermissionItem item = permissionList.get(position);
        
        holder.tvPermissionName.setText(item.getDescription());
        holder.tvPermission.setText(item.getPermission()); // 显示权限字符串
        
        // Text and color are set in both branches because rows are recycled, so a row never keeps
        // the previous item's status color.
        if (item.isGranted()) {
            holder.tvStatus.setText("已授权");
            holder.tvStatus.setTextColor(holder.itemView.getContext().getColor(R.color.green));
        } else {
            holder.tvStatus.setText("未授权");
            holder.tvStatus.setTextColor(holder.itemView.getContext().getColor(R.color.red));
        }
        
        // 设置权限类型标识
        if (item.isRuntimePermission()) {
            holder.tvType.setText("运行时权限");
            holder.tvType.setTextColor(holder.itemView.getContext().getColor(R.color.orange));
        } else {
            holder.tvType.setText("普通权限");
            holder.tvType.setTextColor(holder.itemView.getContext().getColor(R.color.blue));
        }
        
        // 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
        
        // 设置长按事件显示权限信息
        holder.itemView.setOnLongClickListener(v -> {
            showPermissionDetails(v, item);
            // Returning true consumes the long press, so the tap listener is not also fired for
            // the same gesture.
            return true;
        });
    }
    
    /**
     * Uses getPermissionName as the title and the same getters as the row for the message; the
     * single button has a null listener, so pressing it only dismisses the dialog.
     */
    private void showPermissionDetails(View view, PermissionItem item) {
        new AlertDialog.Builder(view.getContext())
            .setTitle(item.getPermissionName())
            .setMessage("权限说明: " + item.getDescription() +
                       "\n\n权限字符串: " + item.getPermission() +
                       "\n\n类型: " + (item.isRuntimePermission() ? "运行时权限" : "普通权限") +
                       "\n状态: " + (item.isGranted() ? "已授权" : "未授权"))
            .setPositiveButton("确定", null)
            .show();
    }

    @Override
    public int getItemCount() {
        return permissionList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPermissionName;
        TextView tvPermission;
        TextView tvStatus;
        TextView tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPermissionName = itemView.findViewById(R.id.tvPermissionName);
            tvPermission = itemView.findViewById(R.id.tvPermission);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvType = itemView.findViewById(R.id.tvType);
        }
    }
}
