package com.midevio.phonemannager.ui.main.placeholder;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.dao.entity.PhoneLog;
import com.midevio.phonemannager.network.CallRecord;
import com.midevio.phonemannager.util.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Singleton behind the call-record list. ITEMS holds the display rows built from the local
 * PHONE_LOG table (20 rows a page, newest first, rows in state 3 left out); curList holds the
 * PhoneLog entities in the same order.
 */
public class CallPlaceholderContent {

    /**
     * Items shown in the call-record list.
     */
    public final List<PlaceholderItem> ITEMS = new ArrayList<>();

    public List<PhoneLog> curList = new ArrayList<>();

    private static CallPlaceholderContent callPlaceholderContent;

    public static CallPlaceholderContent getInstance() {
        if (callPlaceholderContent == null) {
            synchronized (CallPlaceholderContent.class) {
                if (callPlaceholderContent == null) {
                    callPlaceholderContent = new CallPlaceholderContent();
                }
            }
        }
        return callPlaceholderContent;
    }

    /**
     * Rebuilds ITEMS from every stored call record. A null query result leaves ITEMS empty.
     */
    public void init() {
        ITEMS.clear();
        curList.clear();
        addAll(MyApplication.getInstance().getDbController().searchAll());
    }

    /**
     * Resets ITEMS to the first page only.
     */
    public void refreshData() {
        ITEMS.clear();
        curList.clear();
        addAll(MyApplication.getInstance().getDbController().search(1));
    }

    /**
     * Appends a page without clearing ITEMS. Returns the number of rows loaded, so 0 tells the
     * caller there are no more pages.
     */
    public int loadMoreData(int page) {
        List<PhoneLog> list = MyApplication.getInstance().getDbController().search(page);
        addAll(list);
        return list == null ? 0 : list.size();
    }

    /**
     * The row of the record with this uuid, or -1 when it is not listed.
     */
    public int indexOf(String uuid) {
        for (int i = 0; i < ITEMS.size(); i++) {
            if (TextUtils.equals(ITEMS.get(i).uuid, uuid)) {
                return i;
            }
        }
        return -1;
    }

    private void addAll(List<PhoneLog> list) {
        if (list == null) {
            return;
        }
        for (PhoneLog bean : list) {
            curList.add(bean);
            ITEMS.add(toItem(bean));
        }
    }

    private PlaceholderItem toItem(PhoneLog bean) {
        CallRecord record = null;
        if (!TextUtils.isEmpty(bean.getJsonContent())) {
            try {
                record = new Gson().fromJson(bean.getJsonContent(), CallRecord.class);
            } catch (RuntimeException e) {
                record = null;
            }
        }
        String callType = bean.getCallType();
        if (TextUtils.isEmpty(callType) && record != null) {
            callType = record.getCallType();
        }
        String address = record == null || record.getCallerLoc() == null ? "" : record.getCallerLoc();

        // Call record upload status: 2 uploaded, 1 failed, anything else not yet uploaded.
        int callCommit = bean.getCallCommit();
        String callState = callCommit == 2 ? "记录已上传" : callCommit == 1 ? "记录上传失败" : "记录未上传";

        // Recordings have their own tab, so the row's recording label stays hidden (type -1).
        PlaceholderItem item = new PlaceholderItem(bean.getUuid(), 0, callType == null ? "" : callType,
                bean.getPhoneNumber(), SPUtils.formatTime(bean.getCallDuration()), address,
                dateTimeOf(bean), callState, "");
        item.mCallStateType = callCommit;
        return item;
    }

    /**
     * The start time as "yyyy-MM-dd HH:mm:ss" (the list shows its first 19 characters); taken from
     * the call's time in milliseconds when the stored text is shorter.
     */
    private static String dateTimeOf(PhoneLog bean) {
        String start = bean.getStartTime();
        if (start != null && start.length() >= 19) {
            return start;
        }
        long millis = bean.getDateMill() == null ? 0L : bean.getDateMill();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * One row of the call-record list.
     */
    public static class PlaceholderItem {
        public final String uuid;
        public final int headImgResId;
        public final String callType;
        public final String phoneNumber;
        public final String callDatelen;
        public final String mAddress;
        public final String mDatetime;
        public String mCallState;
        public String mRecordState;
        /** The call record's upload state: 0 not uploaded, 1 failed, 2 uploaded. */
        public int mCallStateType;
        /** The recording's upload state as above; -1 hides the recording label. */
        public int mRecordStateType = -1;

        public PlaceholderItem(String uuid, int headImgResId, String callType, String phoneNumber,
                               String callDatelen, String mAddress, String mDatetime,
                               String mCallState, String mRecordState) {
            this.uuid = uuid;
            this.headImgResId = headImgResId;
            this.callType = callType;
            this.phoneNumber = phoneNumber;
            this.callDatelen = callDatelen;
            this.mAddress = mAddress;
            this.mDatetime = mDatetime;
            this.mCallState = mCallState;
            this.mRecordState = mRecordState;
        }
    }
}
