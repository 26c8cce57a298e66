/*
 * Lists recordings with a path, a date text and two upload-status labels, in one of two modes. In
 * normal mode, tapping a row reports its item; in deletion mode, a per-row checkbox adds the item
 * to or removes it from a selection list. setInDeletionMode switches the mode and rebinds every
 * row, and the caller can read or replace the selection list, with selectedAll called whenever its
 * size reaches the item count. Row taps share the adapter itself as their click listener, which
 * finds the item through the row's tag, and long presses go to onItemLongOnClick in both modes.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.RecordingListItemBinding;
import com.midevio.phonemannager.ui.main.placeholder.RecordingPlaceholderContent;

import java.util.ArrayList;
import java.util.List;

public class MyRecordingRecyclerViewAdapter
        extends RecyclerView.Adapter<MyRecordingRecyclerViewAdapter.ViewHolder>   implements View.OnClickListener{
    /**
     * False at start, so checkboxes begin hidden.
     */
    private boolean inDeletionMode=false;
    /**
     * A List, so contains and remove compare items by equals.
     */
    private List<RecordingPlaceholderContent.PlaceholderItem> selectSet=new ArrayList<>();
    private List<RecordingPlaceholderContent.PlaceholderItem> items;
    public void setInDeletionMode(boolean inDeletionMode) {
        this.inDeletionMode = inDeletionMode;
        // Rebinds every row so checkbox visibility and listeners match the new mode; the selection
        // list is not cleared.
        notifyDataSetChanged();
    }

    public List<RecordingPlaceholderContent.PlaceholderItem> getSelectSet() {
        return selectSet;
    }

    /**
     * Replaces the list reference; checkbox states are restored from it on the next bind.
     */
    public void setSelectSet(List<RecordingPlaceholderContent.PlaceholderItem> selectSet) {
        this.selectSet = selectSet;
    }

    public MyRecordingRecyclerViewAdapter(List<RecordingPlaceholderContent.PlaceholderItem>  items) {
        this.items = items;

    }
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onClick(RecordingPlaceholderContent.PlaceholderItem item);
        void onItemLongOnClick(RecordingPlaceholderContent.PlaceholderItem item,int pos);
        void selectedAll();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RecordingListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (items.get(position).phoneFilePath!=null) {
            holder.phoneFilePath.setText(items.get(position).phoneFilePath);
        }
        if (items.get(position).phoneFileDate!=null){
            holder.phoneFileDateLen.setText(items.get(position).phoneFileDate);
        }
        holder.recordCommit.setText(items.get(position).recordCommit);
        holder.phoneFileCommit.setText(items.get(position).phoneFileCommit);
        holder.mStats.setVisibility(this.inDeletionMode ? View.VISIBLE:View.GONE);

        //点击
        if(this.inDeletionMode) {  //删除模式
            // In deletion mode row taps do nothing and selection happens only through the
            // checkbox; the long-press listener cleared here is set again below.
            holder.recordItem.setOnClickListener(null); //点击事件取消处理
            holder.recordItem.setOnLongClickListener(null);
            // The old listener is removed before setChecked, otherwise restoring a recycled row's
            // state would run the listener bound for its previous position and change the
            // selection for the wrong item.
            holder.mStats.setOnCheckedChangeListener(null);
            holder.mStats.setChecked(selectSet.contains(items.get(position)));
            holder.mStats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(isChecked) {
                        selectSet.add(items.get(position));
                    } else {
                        selectSet.remove(items.get(position));
                    }
                    // Fires whenever a change leaves the selection as large as the list, for
                    // example on checking the third of three rows; unchecking can only shrink it.
                    // onItemClickListener must be set before deletion mode is used, as it is
                    // called here without a null check.
                    if(selectSet.size() == items.size()) {
                        onItemClickListener.selectedAll();
                    }
                }
            });
        }else {  //非删除模式
            // Outside deletion mode, the adapter's own onClick handles taps, reading the item from
            // the tag set below.
            holder.mStats.setOnCheckedChangeListener(null);
            holder.recordItem.setOnClickListener(this);
        }
        //长按
        holder.recordItem.setOnLongClickListener(view -> {
            if (items.get(position)!=null&&onItemClickListener!=null){
                onItemClickListener.onItemLongOnClick(items.get(position),position);
            }

            return false;
        });

        // The tag must be refreshed on every bind so that onClick reads the item the recycled row
        // now shows.
        holder.recordItem.setTag(items.get(position));
      // recordCommit must not be null, since a switch on a null String throws
      // NullPointerException; the two exact labels select the two parsed colours, and any other
      // text is shown black.
      switch(items.get(position).recordCommit){
          case "记录已上传":
              holder.recordCommit.setTextColor(Color.parseColor("#72E700"));
              break;
          case "记录上传失败":
              holder.recordCommit.setTextColor(Color.parseColor("#FF0000"));
              break;
          default:
              holder.recordCommit.setTextColor(Color.BLACK);

      }
        // Same rule for phoneFileCommit: the two exact labels pick the two colours, and anything
        // else is black.
        switch(items.get(position).phoneFileCommit){
            case "录音已上传":
                holder.phoneFileCommit.setTextColor(Color.parseColor("#72E700"));
                break;
            case "录音上传失败":
                holder.phoneFileCommit.setTextColor(Color.parseColor("#FF0000"));
                break;
            default:
                holder.phoneFileCommit.setTextColor(Color.BLACK);

        }

    }


    @Override
    public int getItemCount() {
        return  items.size();
    }

    @Override
    public void onClick(View view) {
        // A view without a tag yields null and the tap is ignored, as it is when no listener is
        // set.
        RecordingPlaceholderContent.PlaceholderItem item =(RecordingPlaceholderContent.PlaceholderItem) view.getTag();
       if(item!=null&&onItemClickListener!=null){
           onItemClickListener.onClick(item);
       }

    }

    /**
     * recordItem is the row's tap target and mStats the checkbox used in deletion mode.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecordingListItemBinding binding;
        public final TextView phoneFilePath,phoneFileDateLen;
        public final TextView recordCommit,phoneFileCommit;
        public final CheckBox mStats;
        public final LinearLayout recordItem;

        public final LinearLayout llContent;


        public ViewHolder(RecordingListItemBinding binding) {
            super(binding.getRoot());
            phoneFilePath=binding.recordsItemPath;
            phoneFileDateLen=binding.recordsItemDate;
            mStats=binding.cbStats;
            recordCommit=binding.recordsItemRecordState;
            phoneFileCommit=binding.recordsItemState;
            recordItem =binding.callItem;
            llContent=binding.llContent;

        }

    }
}
