/*
 * Builds the rows of the recording list from RecordingLog records read through the application's
 * database controller. initData loads every record and refreshData reloads only page 1; both clear
 * the two lists before filling them. loadMoreData appends a further page without clearing. Each
 * record goes into curList, and a PlaceholderItem with its two upload-status labels goes into
 * ITEMS at the same time, so position i in one list matches position i in the other. Callers share
 * one instance through getInstance, so they all read and change the same lists.
 */
package com.midevio.phonemannager.ui.main.placeholder;

import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.dao.entity.RecordingLog;

import java.util.ArrayList;
import java.util.List;

public class RecordingPlaceholderContent {

    /**
     * Items shown in the recording list.
     */
    public final List<PlaceholderItem> ITEMS = new ArrayList<>();

    /**
     * Source records, kept in the same order as ITEMS. The field is public and mutable, so code
     * outside this class can change it and break that pairing.
     */
    public List<RecordingLog> curList = new ArrayList<>();

    private static RecordingPlaceholderContent recordingPlaceholderContent;

    /**
     * Creates the single shared instance on first use. The second null check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static RecordingPlaceholderContent getInstance() {
        if (recordingPlaceholderContent == null) {
            synchronized (CallPlaceholderContent.class) {
                if (recordingPlaceholderContent == null) {
                    recordingPlaceholderContent = new RecordingPlaceholderContent();
                }
                return recordingPlaceholderContent;
            }
        } else {
            return recordingPlaceholderContent;
        }
    }

    public void initData() {
        ITEMS.clear();
        curList.clear();
        // Reads all recording rows without paging. A null result leaves both lists empty after the
        // clears above.
        List<RecordingLog> list = MyApplication.getInstance().getDbController().searchRecordingAll();
        if (list != null) {
            for (RecordingLog bean : list) {

                // Upload state of the audio file: 0, 1 and 2 select the not-uploaded,
                // upload-failed and uploaded labels. Any other value keeps the no-recording label.
                String phoneFileCommit = "暂无录音";
                if (bean.getPhoneFileCommit() == 0) {
                    phoneFileCommit = "录音未上传";
                } else if (1 == bean.getPhoneFileCommit()) {
                    phoneFileCommit = "录音上传失败";
                } else if (2 == bean.getPhoneFileCommit()) {
                    phoneFileCommit = "录音已上传";
                }

                // Upload state of the record itself: 1 gives failed and 2 gives uploaded. Every
                // other value, including 0, keeps the not-uploaded label.
                String recordCommit = "记录未上传";
                if (1 == bean.getRecordingCommit()) {
                    recordCommit = "记录上传失败";
                }
                if (2 == bean.getRecordingCommit()) {
                    recordCommit = "记录已上传";
                }

                curList.add(bean);
                addItem(new PlaceholderItem(bean.getPhoneFileName(), bean.getPhoneFileCreateDate(), recordCommit, phoneFileCommit));
            }
        }
    }

    /**
     * Resets the list to the first page only, unlike initData, which loads all rows. Later pages
     * are added through loadMoreData.
     */
    public void refreshData() {
        ITEMS.clear();
        curList.clear();
        List<RecordingLog> list = MyApplication.getInstance().getDbController().searchRecording(1);
        if (list != null) {
            for (RecordingLog bean : list) {

                String phoneFileCommit = "暂无录音";
                if (bean.getPhoneFileCommit() == 0) {
                    phoneFileCommit = "录音未上传";
                } else if (1 == bean.getPhoneFileCommit()) {
                    phoneFileCommit = "录音上传失败";
                } else if (2 == bean.getPhoneFileCommit()) {
                    phoneFileCommit = "录音已上传";
                }

                String recordCommit = "记录未上传";
                if (1 == bean.getRecordingCommit()) {
                    recordCommit = "记录上传失败";
                }
                if (2 == bean.getRecordingCommit()) {
                    recordCommit = "记录已上传";
                }

                curList.add(bean);
                addItem(new PlaceholderItem(bean.getPhoneFileName(), bean.getPhoneFileCreateDate(), recordCommit, phoneFileCommit));
            }
        }
    }

    /**
     * Appends the given page to the existing lists without clearing them, so loading the same page
     * twice shows its rows twice. Returns how many rows were added, or 0 for a null result. For
     * example, a page of 20 rows returns 20 and grows ITEMS by 20, so a caller can treat 0 as the
     * end of the data.
     */
    public int loadMoreData(int page) {
        List<RecordingLog> list = MyApplication.getInstance().getDbController().searchRecording(page);
        if (list != null) {
            for (RecordingLog bean : list) {

                String phoneFileCommit = "暂无录音";
                if (bean.getPhoneFileCommit() == 0) {
                    phoneFileCommit = "录音未上传";
                } else if (1 == bean.getPhoneFileCommit()) {
                    phoneFileCommit = "录音上传失败";
                } else if (2 == bean.getPhoneFileCommit()) {
                    phoneFileCommit = "录音已上传";
                }

                String recordCommit = "记录未上传";
                if (1 == bean.getRecordingCommit()) {
                    recordCommit = "记录上传失败";
                }
                if (2 == bean.getRecordingCommit()) {
                    recordCommit = "记录已上传";
                }

                curList.add(bean);
                addItem(new PlaceholderItem(bean.getPhoneFileName(), bean.getPhoneFileCreateDate(), recordCommit, phoneFileCommit));
            }
        }
        return list == null ? 0 : list.size();
    }

    private void addItem(PlaceholderItem item) {
        ITEMS.add(item);
    }

    /**
     * A placeholder item representing a piece of content.
     */
    public class PlaceholderItem {
        /**
         * Holds the value from getPhoneFileName. This and the date are fixed at construction,
         * while the two status labels are not final and can be changed in place.
         */
        public final String phoneFilePath;
        public final String phoneFileDate;
        public String recordCommit;
        public String phoneFileCommit;

        public PlaceholderItem(String phoneFilePath, String phoneFileDate, String recordCommit, String phoneFileCommit) {
            this.phoneFilePath = phoneFilePath;
            this.phoneFileDate = phoneFileDate;
            this.recordCommit = recordCommit;
            this.phoneFileCommit = phoneFileCommit;
        }
    }
}
