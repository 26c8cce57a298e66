/*
 * Binds setting entries to rows showing an optional icon, a title and, at list positions 3 and 4
 * only, a ringText value. Taps on a row's setting area go to the constructor's listener with the
 * position the row was bound at, and the item list is kept by reference. getActivityFromView is a
 * standalone helper that walks a view's context chain to find its Activity.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.SettingListItemBinding;
import com.midevio.phonemannager.ui.main.placeholder.HomePlaceholderContent;

import java.util.List;

public class MyHomeItemRecyclerViewAdapter extends RecyclerView.Adapter<MyHomeItemRecyclerViewAdapter.ViewHolder> {

    private final List<HomePlaceholderContent.PlaceholderItem> mValues;
    private final OnItemClickListener onItemClickListener;
    public MyHomeItemRecyclerViewAdapter(List<HomePlaceholderContent.PlaceholderItem> items, OnItemClickListener onItemClickListener) {
        mValues = items;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public MyHomeItemRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=new ViewHolder(SettingListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));


        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // An id of 0 sets no icon, so the row keeps whatever icon the layout or an earlier bind
        // left.
        if (mValues.get(position).resid!=0) {
            holder.mIconView.setImageResource(mValues.get(position).resid);
        }

        holder.mTextView.setText(mValues.get(position).text);
        // The check is by position, not by item, so reordering the list changes which items show
        // ringText.
        if (position==3||position==4){
            holder.mTVimSize.setText(mValues.get(position).ringText);
        }

        holder.settingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this row was bound.
                onItemClickListener.onClick(v,position);
            }
        });

    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until one is an Activity; for example a
     * theme wrapper around an Activity fails the first check and the Activity is returned on the
     * next pass. Returns null for a null view or when the chain reaches a context that is not a
     * ContextWrapper.
     */
    public Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
                context = ((ContextWrapper)context).getBaseContext();
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public interface OnItemClickListener{
        void onClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SettingListItemBinding binding;
        public final ImageView mIconView;
        public final TextView mTextView,mTVimSize;
        public final ImageView mArrowView;
        public LinearLayout settingItem;

        public HomePlaceholderContent.PlaceholderItem mItem;

        public ViewHolder(SettingListItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            settingItem=binding.settingItem;
            mIconView = binding.settingItemIcon;
            mTextView = binding.settingItemText;
            mTVimSize=binding.imSize;
            mArrowView=binding.imgArrow;

        }

        /**
         * The root must be a LinearLayout or the cast throws.
         */
        public LinearLayout getItemRoot(){
            return (LinearLayout) binding.getRoot();
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTextView.getText() + "'";
        }
    }
}
