/*
 * Supplies a fixed 12-key telephone keypad to an AdapterView, where each key pairs a digit or
 * symbol with its letter group. The keys are built once in the constructor. getView inflates a key
 * layout only when there is no view to reuse, then fills in its number and letters.
 */
package com.midevio.phonemannager.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.midevio.phonemannager.R;

import java.util.ArrayList;
import java.util.List;

public class DialpadAdapter extends BaseAdapter {
    private Context context;
    /**
     * Fixed after the constructor runs; positions 0 to 11 follow the keypad's reading order from 1
     * through #.
     */
    private List<DialpadItem> dialpadItems;

    public DialpadAdapter(Context context) {
        this.context = context;
        // Must run before any AdapterView callback, because getCount and getView read this list.
        initDialpadItems();
    }

    private void initDialpadItems() {
        dialpadItems = new ArrayList<>();
        // Keys without letters carry an empty string, so their letters text is cleared rather than
        // left over from a reused view.
        dialpadItems.add(new DialpadItem("1", ""));
        dialpadItems.add(new DialpadItem("2", "ABC"));
        dialpadItems.add(new DialpadItem("3", "DEF"));
        dialpadItems.add(new DialpadItem("4", "GHI"));
        dialpadItems.add(new DialpadItem("5", "JKL"));
        dialpadItems.add(new DialpadItem("6", "MNO"));
        dialpadItems.add(new DialpadItem("7", "PQRS"));
        dialpadItems.add(new DialpadItem("8", "TUV"));
        dialpadItems.add(new DialpadItem("9", "WXYZ"));
        dialpadItems.add(new DialpadItem("*", ""));
        dialpadItems.add(new DialpadItem("0", "+"));
        dialpadItems.add(new DialpadItem("#", ""));
    }

    @Override
    public int getCount() {
        return dialpadItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the DialpadItem at that position as an Object, which callers cast back.
        return dialpadItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids because the key list never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused view is kept as it is, and only its two texts are overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dialpad, parent, false);
        }
        DialpadItem item = dialpadItems.get(position);
        TextView number = convertView.findViewById(R.id.dialNumber);
        TextView letters = convertView.findViewById(R.id.dialLetters);
        number.setText(item.getNumber());
        letters.setText(item.getLetters());
        return convertView;
    }

    public static class DialpadItem {
        private String number;
        private String letters;

        public DialpadItem(String number, String letters) {
            this.number = number;
            this.letters = letters;
        }

        public String getNumber() {
            return number;
        }

        public String getLetters() {
            return letters;
        }
    }
}
