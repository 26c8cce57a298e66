/*
 * Binds a list of call entries to call-list rows. Each row shows a head image (or the layout's own
 * image), the call type, a phone number passed through SPUtils, the callDatelen text, the address,
 * a date-time cut to 19 characters, and call and record status texts tinted by numeric state
 * codes. The adapter keeps the caller's list by reference, and the ViewHolder looks up each row's
 * views once from the binding. Taps and long taps on a row's content area go, with the position
 * the row was bound at, to the listener given at construction.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.databinding.CallListItemBinding;
import com.midevio.phonemannager.ui.main.placeholder.CallPlaceholderContent;
import com.midevio.phonemannager.util.SPUtils;

import java.util.List;

public class MyCallItemRecyclerViewAdapter
        extends RecyclerView.Adapter<MyCallItemRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference and public, so callers can change or replace it; getItemCount reads its
     * size directly each time.
     */
    public List<CallPlaceholderContent.PlaceholderItem> mValues;
    private final OnItemClickListener onItemClickListener;
    /**
     * The listener must not be null: both row handlers call it without a check.
     */
    public MyCallItemRecyclerViewAdapter(List<CallPlaceholderContent.PlaceholderItem> items, OnItemClickListener onItemClickListener) {
        mValues = items;
        this.onItemClickListener =onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params from the XML are resolved against it.
        return new ViewHolder(CallListItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));



    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = this.mValues.get(position);
        // A resource id of 0 means the item has no image, so the drawable captured from the
        // freshly inflated layout is put back instead of leaving a previous item's image on a
        // recycled row.
        if (mValues.get(position).headImgResId!=0) {
            holder.mHeadImg.setImageResource(mValues.get(position).headImgResId);
        } else {
            holder.mHeadImg.setImageDrawable(holder.mDefaultHeadImg);
        }
        // callType must not be null, since isEmpty is called on it.
        if (!mValues.get(position).callType.isEmpty()) {
            holder.mHeadView.setText(mValues.get(position).callType);
        }
        String phoneNumber= SPUtils.encryptPhoneMiddleFour(mValues.get(position).phoneNumber);
        holder.mPhoneNumber.setText(phoneNumber);
        holder.mTime.setText(mValues.get(position).callDatelen);
        holder.mAddress.setText(mValues.get(position).mAddress);
        // mDatetime must hold at least 19 characters or substring throws
        // StringIndexOutOfBoundsException; a 23-character value keeps characters 0 to 18.
        String datetime=mValues.get(position).mDatetime.substring(0,19);
        holder.mDatetime.setText(datetime);
        holder.mCallState.setText(mValues.get(position).mCallState);
        holder.mRecordState.setText(mValues.get(position).mRecordState);
        // Call state codes 2, 0 and 1 each select a text colour; any other code leaves the colour
        // the view already has.
        if(mValues.get(position).mCallStateType==2){
            holder.mCallState.setTextColor(Color.parseColor("#72E700"));
        }
        if(mValues.get(position).mCallStateType==0){
            holder.mCallState.setTextColor(Color.BLACK);
        }
        if(mValues.get(position).mCallStateType==1){
            holder.mCallState.setTextColor(Color.parseColor("#FF0000"));
        }
        // A record state of -1 hides the record status view; any other value shows it, and 2, 0 or
        // 1 pick its colour the same way as for the call state.
        if(mValues.get(position).mRecordStateType==-1){
            holder.mRecordState.setVisibility(View.GONE);
        }else {
            holder.mRecordState.setVisibility(View.VISIBLE);
            if(mValues.get(position).mRecordStateType==2){
                holder.mRecordState.setTextColor(Color.parseColor("#72E700"));
            }
            if(mValues.get(position).mRecordStateType==0){
                holder.mRecordState.setTextColor(Color.BLACK);
            }
            if(mValues.get(position).mRecordStateType==1){
                holder.mRecordState.setTextColor(Color.parseColor("#FF0000"));
            }
        }

        holder.mReccordsItemCall.setImageResource(R.mipmap.ic_phonecall_foreground);
        // The handler captures the position at bind time, so the listener receives the index this
        // row was last bound with.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(view,position);
            }
        });
        holder.llContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClick(view,position);
                // Returning true consumes the long press, so the click listener is not also
                // triggered by it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Row interaction callbacks; both receive the tapped content view and the bound position.
     */
    public interface OnItemClickListener{
        void onClick(View view, int position);
        void onLongClick(View view,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CallListItemBinding binding;
        public final TextView mHeadView;
        public final ImageView mHeadImg;
        /**
         * Fallback image for items whose headImgResId is 0.
         */
        private final Drawable mDefaultHeadImg;

        public final TextView mPhoneNumber;
        public final TextView mTime;
        public final TextView mDatetime;
        public final TextView mAddress;
        public final ImageView mReccordsItemCall;
        public LinearLayout callItem;
        public final TextView mRecordState,mCallState;
        public final LinearLayout llContent;


        public CallPlaceholderContent.PlaceholderItem mItem;


        public ViewHolder(CallListItemBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
            mHeadView = binding.reccordsItemHead;
            mHeadImg = binding.headerImg;
            // Read in the constructor, before any bind sets an image, so it holds the layout's own
            // drawable.
            mDefaultHeadImg = mHeadImg.getDrawable();
            mPhoneNumber = binding.reccordsItemNumber;
            mDatetime = binding.reccordsItemDatetime;
            mAddress = binding.reccordsItemAddress;
            mRecordState=binding.reccordsItemRecordState;
            mCallState=binding.reccordsItemState;
            mReccordsItemCall=binding.reccordsItemCall;
            callItem=binding.callItem;
            mTime=binding.recordsItemDate;
            llContent=binding.llContent;


        }
        /**
         * The row layout's root must be a LinearLayout or this cast throws ClassCastException.
         */
        public LinearLayout getItemRoot(){
            return (LinearLayout) binding.getRoot();
        }

        @Override
        public String toString() {
            // Appends the displayed, already processed number rather than the raw one.
            return super.toString() + " '" + mPhoneNumber.getText() + "'";
        }
    }
}
