package com.midevio.phonemannager.ui.main.page.contacts;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.base.BaseActivity;
import com.midevio.phonemannager.dao.entity.DataDialoutRecord;
import com.midevio.phonemannager.databinding.ActivityUserBinding;
import com.midevio.phonemannager.databinding.UserNumberListBinding;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.ui.main.model.Contact;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One phone contact (extra "contact"): its name, letter group and every number the contacts
 * provider holds under that name. A tap on a number dials it like the other screens do.
 */
public class UserActivity extends BaseActivity {

    private static final String TAG = "UserActivity";

    private ActivityUserBinding binding;
    private final List<String> numbers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Contact contact = (Contact) getIntent().getSerializableExtra("contact");
        if (contact == null) {
            finish();
            return;
        }
        binding.name.setText(contact.getName());
        binding.letter.setText(TextUtils.isEmpty(contact.getLetter()) ? "#" : contact.getLetter());

        numbers.addAll(numbersOf(contact));
        binding.userNumberRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.userNumberRecyclerView.setAdapter(new NumberAdapter());
    }

    /**
     * The contact's numbers: the one tapped in the list first, then the others stored under the
     * same name, each once.
     */
    private List<String> numbersOf(Contact contact) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(contact.getNumber())) {
            list.add(contact.getNumber());
        }
        if (TextUtils.isEmpty(contact.getName())
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return list;
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " = ?",
                    new String[]{contact.getName()}, null);
            while (cursor != null && cursor.moveToNext()) {
                int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                // The name is checked again, for providers that do not apply the selection.
                if (numberIndex < 0 || (nameIndex >= 0 && !contact.getName().equals(cursor.getString(nameIndex)))) {
                    continue;
                }
                String number = cursor.getString(numberIndex);
                if (!TextUtils.isEmpty(number) && !list.contains(number)) {
                    list.add(number);
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "numbersOf: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /** Dials the number through the main screen (blacklist check, SIM, prefix, dial record). */
    private void dial(String number) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return;
        }
        if (MainActivity.getInstance() == null) {
            ToastUtils.show("请先登录");
            return;
        }
        DataDialoutRecord record = new DataDialoutRecord();
        record.setTelphone(number);
        record.setCallType("呼出");
        record.setDatasource("通讯录");
        MainActivity.getInstance().dialoutBlack(this, record);
    }

    private class NumberAdapter extends RecyclerView.Adapter<NumberAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(UserNumberListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String number = numbers.get(position);
            holder.binding.number.setText(number);
            View.OnClickListener call = v -> dial(number);
            holder.binding.getRoot().setOnClickListener(call);
            holder.binding.callImage.setOnClickListener(call);
        }

        @Override
        public int getItemCount() {
            return numbers.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final UserNumberListBinding binding;

            Holder(UserNumberListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
