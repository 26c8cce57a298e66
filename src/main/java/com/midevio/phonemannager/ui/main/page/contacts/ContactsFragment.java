/*
 * Lists contacts from ContactsViewModel in a RecyclerView and lets the user search, jump by
 * letter, open a contact or delete it. Loading waits for the read-contacts permission: initData
 * requests it with code 1 or loads at once, and onRequestPermissionsResult loads after a grant.
 * Each list emitted by the view model's LiveData replaces the adapter and rewires the item click,
 * long click and sidebar listeners to that list. The search box and the popup's delete button call
 * back into the same view model, whose new results arrive through that observer.
 */
package com.midevio.phonemannager.ui.main.page.contacts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseFragment;
import com.midevio.phonemannager.base.PopWindowView;
import com.midevio.phonemannager.databinding.FragmentContactsBinding;
import com.midevio.phonemannager.ui.main.adapter.ContactAdapter;
import com.midevio.phonemannager.ui.main.model.Contact;
import com.midevio.phonemannager.ui.main.model.ContactsViewModel;

import java.io.IOException;
import java.util.ArrayList;

public class ContactsFragment extends BaseFragment {

    private ContactsViewModel contactsViewModel;
    private FragmentContactsBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private ContactAdapter viewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        contactsViewModel =
                new ViewModelProvider(this).get(ContactsViewModel.class);

        // binding must exist before initData, because readContacts may run straight away and uses
        // the binding's views.
        binding = FragmentContactsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        initData();
        EditText search = binding.searchContracts;
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-queries with the full text, and the results reach the screen
                // through the observer registered in readContacts.
                contactsViewModel.searchContracts(search.getText().toString());
            }
        });
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1, the one initData uses, is handled. The contacts load only when the first
        // result is a grant; otherwise the list is left without an adapter.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readContacts("");
                }
                break;
        }
    }

    private void initData() {
        // With the permission already granted the list loads at once. Otherwise the request goes
        // out and loading waits for onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = new String[]{
                    Manifest.permission.READ_CONTACTS
            };
            requestPermissions(permissions, 1);
        } else {
            readContacts("");
        }
    }

    private void readContacts(String search) {
        // Tells the RecyclerView its own size does not depend on the adapter contents, so content
        // changes skip re-measuring the view itself.
        binding.recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(layoutManager);
        contactsViewModel.searchContracts(search);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, which keeps it from touching binding after onDestroyView sets it to null.
        contactsViewModel.getContracts().observe(getViewLifecycleOwner(), new Observer<ArrayList<Contact>>() {
            @Override
            public void onChanged(ArrayList<Contact> contacts) {
                // A new adapter and new listeners are built on every emission, so the sidebar's
                // letter search always scans the latest list.
                viewAdapter = new ContactAdapter(contacts);
                viewAdapter.setOnItemClickListener(new ContactAdapter.MyItemOnClickListener() {
                    @Override
                    public void onItemOnClick(View v, Contact contact) throws IOException {
                        Intent intent = new Intent(getActivity(), UserActivity.class);
                        intent.putExtra("contact", contact);
                        startActivity(intent);
                    }
                });

                viewAdapter.setOnItemLongClickListener(new ContactAdapter.MyItemOnLongClickListener() {
                    @Override
                    public void onItemLongClick(View v, Contact contact) throws IOException {
                        initPopWindow(v, contact);
                    }
                });

                binding.viewSidebar.setLetterTouchListener(new SideBarView.LetterTouchListener() {
                    @Override
                    public void setLetter(String letter) {
                        // The loop stops at the first match, so the list scrolls to the first
                        // contact with that letter. A letter with no contacts leaves the
                        // position unchanged.
                        for (int i = 0; i < contacts.size(); i++) {
                            if (letter.equals(contacts.get(i).getLetter())) {
                                binding.recyclerview.scrollToPosition(i);
                                break;
                            }
                        }
                    }
                });
                binding.recyclerview.setAdapter(viewAdapter);
            }
        });


    }


    private void initPopWindow(View clickView, Contact contact) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bubble_dialog, null, false);

        Button buttonDelete = contentView.findViewById(R.id.buttonDelete);

        PopWindowView mPopWindow = new PopWindowView(getActivity(), contentView);

        mPopWindow.setAnimationStyle(R.anim.anim_pop_in);

        mPopWindow.setTouchable(true);

        // Returning false lets each touch reach the popup's normal handling instead of being
        // consumed here.
        mPopWindow.setTouchInterceptor((v, event) -> false);

        // A color of 0 is fully transparent, so only the inflated layout is visible.
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow.getBackground().setAlpha(0);

        mPopWindow.showUp2(clickView, 300, 50);
        ContactsFragment that = this;
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through the view model, so the updated list reaches the screen
                // through the same observer, and the popup is then dismissed.
                that.contactsViewModel.removeContacts(contact);
                mPopWindow.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone, and any later code that uses binding would
        // hit null.
        binding = null;
    }
}
