package com.midevio.phonemannager.dao.entity;

/**
 * One call record, persisted by PhoneLogDao in PHONE_LOG and keyed by uuid. callCommit is the
 * upload state DbController's queries filter on (below 2 not yet synchronised); its raw SQL also
 * writes CALL_COMMIT, CALL_COMMIT_DATE and CALL_TYPE directly.
 */
public class PhoneLog {
    private String uuid;
    private String jsonContent;
    private String phoneFilePath;
    private Long dateMill;
    private String phoneNumber;
    /**
     * The int fields map to NOT NULL columns and are 0 after the no-argument constructor.
     */
    private int hasCommit;
    private int callCommit;
    private String callCommitDate;
    private String callReadDate;
    private String calllogid;
    private int callDuration;
    private String callName;
    /**
     * StartTime, EndTime and CallType keep the capitalised names of PhoneLogDao's properties.
     */
    private String StartTime;
    private String EndTime;
    private String CallType;

    public PhoneLog() {
    }

    /**
     * Arguments in column order, the order PhoneLogDao.readEntity passes them in.
     */
    public PhoneLog(String uuid, String jsonContent, String phoneFilePath, Long dateMill, String phoneNumber, int hasCommit, int callCommit, String callCommitDate, String callReadDate, String calllogid, int callDuration, String callName, String StartTime, String EndTime, String CallType) {
        this.uuid = uuid;
        this.jsonContent = jsonContent;
        this.phoneFilePath = phoneFilePath;
        this.dateMill = dateMill;
        this.phoneNumber = phoneNumber;
        this.hasCommit = hasCommit;
        this.callCommit = callCommit;
        this.callCommitDate = callCommitDate;
        this.callReadDate = callReadDate;
        this.calllogid = calllogid;
        this.callDuration = callDuration;
        this.callName = callName;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.CallType = CallType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getJsonContent() {
        return jsonContent;
    }

    public void setJsonContent(String jsonContent) {
        this.jsonContent = jsonContent;
    }

    public String getPhoneFilePath() {
        return phoneFilePath;
    }

    public void setPhoneFilePath(String phoneFilePath) {
        this.phoneFilePath = phoneFilePath;
    }

    public Long getDateMill() {
        return dateMill;
    }

    public void setDateMill(Long dateMill) {
        this.dateMill = dateMill;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getHasCommit() {
        return hasCommit;
    }

    public void setHasCommit(int hasCommit) {
        this.hasCommit = hasCommit;
    }

    public int getCallCommit() {
        return callCommit;
    }

    public void setCallCommit(int callCommit) {
        this.callCommit = callCommit;
    }

    public String getCallCommitDate() {
        return callCommitDate;
    }

    public void setCallCommitDate(String callCommitDate) {
        this.callCommitDate = callCommitDate;
    }

    public String getCallReadDate() {
        return callReadDate;
    }

    public void setCallReadDate(String callReadDate) {
        this.callReadDate = callReadDate;
    }

    public String getCalllogid() {
        return calllogid;
    }

    public void setCalllogid(String calllogid) {
        this.calllogid = calllogid;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(int callDuration) {
        this.callDuration = callDuration;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String CallType) {
        this.CallType = CallType;
    }
}
