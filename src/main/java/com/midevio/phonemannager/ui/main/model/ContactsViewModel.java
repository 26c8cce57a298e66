/*
 * Reads phone rows from the device contacts provider, filters them by a keyword, tags each contact
 * with an index letter taken from the pinyin of its name, and sorts them with PinyinComparator.
 * The result is published through LiveData. removeContacts edits that published list, so
 * searchContracts must run first.
 */
package com.midevio.phonemannager.ui.main.model;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.util.CharacterParser;
import com.midevio.phonemannager.util.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;

public class ContactsViewModel extends ViewModel {

    public LiveData<ArrayList<Contact>> getContracts() {
        return mContracts;
    }

    /**
     * Holds null until the first searchContracts call. setValue on it must run on the main thread.
     */
    private MutableLiveData<ArrayList<Contact>> mContracts = new MutableLiveData<>();
    private CharacterParser mParser = CharacterParser.getInstance();
    private PinyinComparator mComparator = new PinyinComparator();

    /**
     * Removes the contact from the current list and sets the same list again; setValue always
     * dispatches, so observers still see the change.
     */
    public void removeContacts(Contact contact){
        ArrayList<Contact> contactArrayList = mContracts.getValue();
        contactArrayList.remove(contact);
        mContracts.setValue(contactArrayList);
    }

    public void searchContracts(String keyword) {
        // With no projection or selection every phone row is returned, so a contact with several
        // numbers yields several entries.
        Cursor phones = MyApplication.getInstance().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null);
        phones.getCount();
        ArrayList<Contact> contacts = new ArrayList<>();
        while (phones.moveToNext()) {
            int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            // If the number column is missing, a fixed placeholder string is used instead.
            String number = phoneIndex >= 0 ? phones.getString(phoneIndex) : "00000000000";
            int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            // If the name column is missing, the number doubles as the name.
            String contactName = nameIndex >= 0 ? phones.getString(nameIndex) : number;
            Contact contact = new Contact();
            contact.setName(contactName);
            contact.setNumber(number);
            // A null or empty keyword keeps every row. Otherwise a row is kept when the keyword
            // occurs anywhere in its number or name, matched case-sensitively.
            if (TextUtils.isEmpty(keyword)) {
                contacts.add(contact);
            } else if (TextUtils.indexOf(contact.getNumber(), keyword) != -1 ||
                    TextUtils.indexOf(contact.getName(), keyword) != -1) {
                contacts.add(contact);
            }
        }
        phones.close();

        //排序
        ArrayList<Contact> contactList = filledData(contacts);
        Collections.sort(contactList, mComparator);
        mContracts.setValue(contactList);
    }

    /**
     * Builds new Contact copies with the letter field filled in. For example, pinyin "zhangsan"
     * gives "Z", while pinyin starting with a digit or symbol gives "#".
     */
    private ArrayList<Contact> filledData(ArrayList<Contact> contacts) {
        ArrayList<Contact> mSortList = new ArrayList<>();

        // Copies are made in reverse order. Collections.sort is stable, so contacts that compare
        // equal keep this reversed order.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            Contact sortModel = new Contact();
            sortModel.setName(contacts.get(i).getName());
            sortModel.setNumber(contacts.get(i).getNumber());
            //汉字转换成拼音
            String pinyin = mParser.getSelling(contacts.get(i).getName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetter(sortString);
            } else {
                sortModel.setLetter("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }
}
