package com.midevio.phonemannager.ui.main.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.databinding.ViewContactBinding;
import com.midevio.phonemannager.ui.main.model.Contact;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The contact list, already sorted by letter group. The first row of each group shows the group's
 * letter as a header; each row shows the name, the number and the name's first character as an
 * avatar. A tap and a long press report the row's contact.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    private static final String TAG = "ContactAdapter";

    private final ArrayList<Contact> mContacts;
    private MyItemOnClickListener onItemClickListener;
    private MyItemOnLongClickListener onItemLongClickListener;

    public ContactAdapter(ArrayList<Contact> contacts) {
        this.mContacts = contacts == null ? new ArrayList<>() : contacts;
    }

    public interface MyItemOnClickListener {
        void onItemOnClick(View v, Contact contact) throws IOException;
    }

    public interface MyItemOnLongClickListener {
        void onItemLongClick(View v, Contact contact) throws IOException;
    }

    public void setOnItemClickListener(MyItemOnClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyItemOnLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Contact contact = mContacts.get(position);
        String letter = TextUtils.isEmpty(contact.getLetter()) ? "#" : contact.getLetter();
        // The letter header shows only where a new group starts.
        String prevLetter = position == 0 ? null : mContacts.get(position - 1).getLetter();
        boolean firstOfGroup = position == 0 || !letter.equals(TextUtils.isEmpty(prevLetter) ? "#" : prevLetter);
        holder.header.setVisibility(firstOfGroup ? View.VISIBLE : View.GONE);
        holder.letter.setVisibility(firstOfGroup ? View.VISIBLE : View.GONE);
        holder.letter.setText(letter);
        holder.name.setText(contact.getName());
        holder.number.setText(contact.getNumber());
        holder.tag.setText(TextUtils.isEmpty(contact.getName()) ? "#" : contact.getName().substring(0, 1));

        holder.user.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                try {
                    onItemClickListener.onItemOnClick(v, contact);
                } catch (IOException e) {
                    Log.e(TAG, "onItemOnClick: " + e.getMessage());
                }
            }
        });
        holder.user.setOnLongClickListener(v -> {
            if (onItemLongClickListener == null) {
                return false;
            }
            try {
                onItemLongClickListener.onItemLongClick(v, contact);
            } catch (IOException e) {
                Log.e(TAG, "onItemLongClick: " + e.getMessage());
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mContacts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RelativeLayout header;
        final RelativeLayout user;
        final TextView letter;
        final TextView name;
        final TextView number;
        final TextView tag;

        ViewHolder(ViewContactBinding binding) {
            super(binding.getRoot());
            header = binding.a;
            user = binding.user;
            letter = binding.letter;
            name = binding.name;
            number = binding.number;
            tag = binding.tvItemTag;
        }
    }
}
