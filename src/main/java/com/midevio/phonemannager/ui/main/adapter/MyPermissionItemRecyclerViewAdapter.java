/*
 * Binds permission entries to rows and styles each row's root by position so the rows render as
 * two boxed groups. Index 0 gets a top margin and the white_top_box background, index 2 closes the
 * first group with a bottom margin, extra padding and white_bottom_box, index 3 opens the second
 * group, and the last index closes it. Because rows are recycled, each ViewHolder records its
 * root's original background, margins and padding when created, and resetItemRoot restores them
 * before any position-specific styling is applied. Taps on a row go to the constructor's listener
 * with the bound position.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.PermissionListItemBinding;
import com.midevio.phonemannager.ui.main.placeholder.PermissionPlaceholderContent;

import java.util.List;

public class MyPermissionItemRecyclerViewAdapter extends RecyclerView.Adapter<MyPermissionItemRecyclerViewAdapter.ViewHolder> {

    private final List<PermissionPlaceholderContent.PlaceholderItem> mValues;
    private final OnItemClickListener onItemClickListener;
    public MyPermissionItemRecyclerViewAdapter(List<PermissionPlaceholderContent.PlaceholderItem> items, OnItemClickListener onItemClickListener) {
        mValues = items;
        this.onItemClickListener=onItemClickListener;
    }

    @Override
    public MyPermissionItemRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder=new ViewHolder(PermissionListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));


        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        if (mValues.get(position).resid!=0) {
            holder.mIconView.setImageResource(mValues.get(position).resid);
        }

        holder.mTextView.setText(mValues.get(position).text);
        // Must run before the position branches: without it, a holder styled earlier as index 0 or
        // 2 would keep that margin, padding or background when rebound to a middle row.
        holder.resetItemRoot();
        // The branches are exclusive and tested in order, so with 4 items index 3 takes the
        // position==3 branch and never the last-item branch.
        if(position==0){
            // A new LinearLayout.LayoutParams replaces the root's params; the margins set here are
            // raw pixels, not dp.
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin =30;
            holder.getItemRoot().setLayoutParams(params);
            holder.getItemRoot().setBackground(holder.getItemRoot().getContext().getDrawable(R.drawable.white_top_box));

        }else if(position==2){
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin =20;
            // Padding is in pixels: 80 on the left and right, 50 at the bottom and 0 at the top.
            holder.getItemRoot().setPadding(80,0,80,50);
            holder.getItemRoot().setLayoutParams(params);
            holder.getItemRoot().setBackground(holder.getItemRoot().getContext().getDrawable(R.drawable.white_bottom_box));
        }else if(position==3){
            holder.getItemRoot().setBackground(holder.getItemRoot().getContext().getDrawable(R.drawable.white_top_box));
        }else if (position==mValues.size()-1){
            LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin =30;
            holder.getItemRoot().setLayoutParams(params);
            holder.getItemRoot().setBackground(holder.getItemRoot().getContext().getDrawable(R.drawable.white_bottom_box));
        }

        holder.permissionItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(v,position);
            }
        });

    }

    /**
     * Same walk as in the other adapters: unwraps ContextWrapper layers until an Activity is
     * found, or returns null for a null view or a chain that ends first.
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
        private PermissionListItemBinding binding;
        public final ImageView mIconView;
        public final TextView mTextView;
        public LinearLayout permissionItem;

        public PermissionPlaceholderContent.PlaceholderItem mItem;
        /**
         * Snapshot of the root's look as inflated, taken before any bind changes it.
         */
        private final Drawable defaultBackground;
        private final ViewGroup.MarginLayoutParams defaultParams;
        private final int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;

        public ViewHolder(PermissionListItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            permissionItem=binding.permissionItem;
            mIconView = binding.permissionItemIcon;
            mTextView = binding.permissionItemText;
            View root = binding.getRoot();
            defaultBackground = root.getBackground();
            // Copied into a new object so later setLayoutParams calls on the root cannot change
            // the saved values. The cast holds because RecyclerView.LayoutParams, which the root
            // receives when inflated against the RecyclerView, extends MarginLayoutParams.
            defaultParams = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) root.getLayoutParams());
            defaultPaddingLeft = root.getPaddingLeft();
            defaultPaddingTop = root.getPaddingTop();
            defaultPaddingRight = root.getPaddingRight();
            defaultPaddingBottom = root.getPaddingBottom();

        }

        /**
         * Each call installs a fresh copy of defaultParams, so the saved copy is never handed to
         * the view where the margin changes in onBindViewHolder could alter it.
         */
        private void resetItemRoot(){
            LinearLayout root = getItemRoot();
            root.setLayoutParams(new ViewGroup.MarginLayoutParams(defaultParams));
            root.setPadding(defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom);
            root.setBackground(defaultBackground);
        }

        public LinearLayout getItemRoot(){
            return (LinearLayout) binding.getRoot();
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mTextView.getText() + "'";
        }
    }
}
