/*
 * Holds one RECORDING_LOG row in twelve private fields, each with a getter and setter, plus a
 * constructor that takes every field in the table's column order. RecordingLogDao builds instances
 * through that constructor when reading rows. It reads them back through the getters when binding
 * parameters for inserts and updates, and keys them by phoneFileName.
 */
package com.midevio.phonemannager.dao.entity;

public class RecordingLog {
    private String uuid;
    private String phoneFilePath;
    /**
     * phoneFileName is the primary key column in RecordingLogDao, so it must be non-null and
     * unique before an insert; uuid is an ordinary nullable column there.
     */
    private String phoneFileName;
    private String phoneFileSize;
    private String phoneFileCreateDate;
    /**
     * phoneFileUpdate and the four int fields are primitives, so an object made with the
     * no-argument constructor holds 0 in each. The DAO writes those zeros into their NOT NULL
     * columns.
     */
    private long phoneFileUpdate;
    private int phoneFileCommit;
    private String phoneFileDate;
    private int recordingCommit;
    private int phoneFileCommitqny;
    private String phoneFilePathqny;
    private int phoneFileCommitCount;

    /**
     * Leaves every String field null, so phoneFileName must be set before the object is stored; a
     * null key fails the insert.
     */
    public RecordingLog() {
    }

    /**
     * The parameter order must stay as it is, because RecordingLogDao.readEntity calls this
     * constructor positionally with cursor columns offset+0 through offset+11. Swapping two
     * neighbouring String parameters would still compile and would silently exchange their values.
     */
    public RecordingLog(String uuid, String phoneFilePath, String phoneFileName, String phoneFileSize, String phoneFileCreateDate, long phoneFileUpdate, int phoneFileCommit, String phoneFileDate, int recordingCommit, int phoneFileCommitqny, String phoneFilePathqny, int phoneFileCommitCount) {
        this.uuid = uuid;
        this.phoneFilePath = phoneFilePath;
        this.phoneFileName = phoneFileName;
        this.phoneFileSize = phoneFileSize;
        this.phoneFileCreateDate = phoneFileCreateDate;
        this.phoneFileUpdate = phoneFileUpdate;
        this.phoneFileCommit = phoneFileCommit;
        this.phoneFileDate = phoneFileDate;
        this.recordingCommit = recordingCommit;
        this.phoneFileCommitqny = phoneFileCommitqny;
        this.phoneFilePathqny = phoneFilePathqny;
        this.phoneFileCommitCount = phoneFileCommitCount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhoneFilePath() {
        return phoneFilePath;
    }

    public void setPhoneFilePath(String phoneFilePath) {
        this.phoneFilePath = phoneFilePath;
    }

    public String getPhoneFileName() {
        return phoneFileName;
    }

    public void setPhoneFileName(String phoneFileName) {
        this.phoneFileName = phoneFileName;
    }

    public String getPhoneFileSize() {
        return phoneFileSize;
    }

    public void setPhoneFileSize(String phoneFileSize) {
        this.phoneFileSize = phoneFileSize;
    }

    public String getPhoneFileCreateDate() {
        return phoneFileCreateDate;
    }

    public void setPhoneFileCreateDate(String phoneFileCreateDate) {
        this.phoneFileCreateDate = phoneFileCreateDate;
    }

    public long getPhoneFileUpdate() {
        return phoneFileUpdate;
    }

    public void setPhoneFileUpdate(long phoneFileUpdate) {
        this.phoneFileUpdate = phoneFileUpdate;
    }

    public int getPhoneFileCommit() {
        return phoneFileCommit;
    }

    public void setPhoneFileCommit(int phoneFileCommit) {
        this.phoneFileCommit = phoneFileCommit;
    }

    public String getPhoneFileDate() {
        return phoneFileDate;
    }

    public void setPhoneFileDate(String phoneFileDate) {
        this.phoneFileDate = phoneFileDate;
    }

    public int getRecordingCommit() {
        return recordingCommit;
    }

    public void setRecordingCommit(int recordingCommit) {
        this.recordingCommit = recordingCommit;
    }

    public int getPhoneFileCommitqny() {
        return phoneFileCommitqny;
    }

    public void setPhoneFileCommitqny(int phoneFileCommitqny) {
        this.phoneFileCommitqny = phoneFileCommitqny;
    }

    public String getPhoneFilePathqny() {
        return phoneFilePathqny;
    }

    public void setPhoneFilePathqny(String phoneFilePathqny) {
        this.phoneFilePathqny = phoneFilePathqny;
    }

    public int getPhoneFileCommitCount() {
        return phoneFileCommitCount;
    }

    public void setPhoneFileCommitCount(int phoneFileCommitCount) {
        this.phoneFileCommitCount = phoneFileCommitCount;
    }
}
