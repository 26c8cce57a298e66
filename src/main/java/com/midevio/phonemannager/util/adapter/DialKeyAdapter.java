/*
 * Binds a list of DialKey entries to keypad item views. Each item shows a number image and an
 * optional letters image. Taps are reported through OnKeyClickListener with the key's value
 * string. The list and the listener are given once in the constructor and are read at bind time
 * and click time.
 */
package com.midevio.phonemannager.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.util.dialog.base.DialKey;

import java.util.List;

public class DialKeyAdapter extends RecyclerView.Adapter<DialKeyAdapter.DialKeyViewHolder> {
    private List<DialKey> dialKeys;
    private OnKeyClickListener listener;

    public interface OnKeyClickListener {
        void onKeyClicked(String keyValue);
    }

    public DialKeyAdapter(List<DialKey> dialKeys, OnKeyClickListener listener) {
        this.dialKeys = dialKeys;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DialKeyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false);
        return new DialKeyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialKeyViewHolder holder, int position) {
        final DialKey dialKey = dialKeys.get(position);
        holder.ivNumber.setImageResource(dialKey.getNumberResId());
        // A letters resource id of 0 means the key has no letters image, and GONE also frees its
        // space. Setting visibility in both branches keeps a recycled holder from showing an
        // earlier key's letters.
        if (dialKey.getLettersResId() != 0) {
            holder.ivLetters.setImageResource(dialKey.getLettersResId());
            holder.ivLetters.setVisibility(View.VISIBLE);
        } else {
            holder.ivLetters.setVisibility(View.GONE);
        }
        // The lambda captures this position's DialKey, so each bind gives the holder a new
        // listener for its current key.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKeyClicked(dialKey.getKeyValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields an empty keypad instead of throwing.
        return dialKeys == null ? 0 : dialKeys.size();
    }

    static class DialKeyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNumber, ivLetters;

        public DialKeyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivNumber = itemView.findViewById(R.id.iv_number);
            ivLetters = itemView.findViewById(R.id.iv_letters);
        }
    }
}
