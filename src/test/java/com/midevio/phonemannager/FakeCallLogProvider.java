package com.midevio.phonemannager;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The phone's call log (and, nested, its contacts) for the tests: the rows the tests add. */
public class FakeCallLogProvider extends ContentProvider {
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** Registers the provider under the call-log authority with no calls. */
    public static void install() {
        ROWS.clear();
        Robolectric.setupContentProvider(FakeCallLogProvider.class, CallLog.AUTHORITY);
    }

    public static void add(long id, String number, long date, int seconds, int type) {
        ROWS.add(0, new Object[]{id, number, date, seconds, type, null});
    }

    protected String[] columns() {
        return new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER, CallLog.Calls.DATE,
                CallLog.Calls.DURATION, CallLog.Calls.TYPE, CallLog.Calls.CACHED_NAME};
    }

    protected List<Object[]> rows() {
        return ROWS;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(columns());
        for (Object[] row : rows()) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    /** The phone's contacts: one row a number {name, number}, as ContactsContract's Phone table. */
    public static class Contacts extends FakeCallLogProvider {
        private static final List<Object[]> CONTACTS = new ArrayList<>();

        public static void install(Object[]... rows) {
            CONTACTS.clear();
            CONTACTS.addAll(Arrays.asList(rows));
            Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        }

        @Override
        protected String[] columns() {
            return new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
        }

        @Override
        protected List<Object[]> rows() {
            return CONTACTS;
        }
    }
}
