/*
 * Holds the settings that come with a login: user id, token, phone, due time, company, the upload
 * paths for call logs, recordings and recording info, and several flags kept as strings. Only the
 * company id getter does more than return its field: it swaps a null or empty value for "0", so
 * callers never see an empty company id. Every other getter may return null.
 */
package com.midevio.phonemannager.mwebsocket.request;

import android.text.TextUtils;

public class LoginRequest {
    private String infotype;
    private String userid;
    private String token;
    private String telphone;
    private String dueTime;
    private String callGetType;//获取通话记录方式
    /**
     * Kept as text; what counts as on or off is left to the code that reads it.
     */
    private String uploadCallFlag;//是否上传通话记录
    private String recordLogPostUrl;//录音信息上传路径
    private String companyID;//所属公司ID
    private String companyName;//所属公司名称
    private String recordPostUrl;//录音上传路径
    private String callLogPostUrl;//通话记录上传路径
    /**
     * Like isEncrypt below, a flag stored as text with no parsing, so "1", "true" and "" are all
     * distinct values here.
     */
    private String wsFlag;
    private String isEncrypt;
    private String wsUrl;

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getCallLogPostUrl() {
        return callLogPostUrl;
    }

    public void setCallLogPostUrl(String callLogPostUrl) {
        this.callLogPostUrl = callLogPostUrl;
    }

    public String getRecordPostUrl() {
        return recordPostUrl;
    }

    public void setRecordPostUrl(String recordPostUrl) {
        this.recordPostUrl = recordPostUrl;
    }

    public String getWsFlag() {
        return wsFlag;
    }

    public void setWsFlag(String wsFlag) {
        this.wsFlag = wsFlag;
    }

    public String getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(String isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getWsUrl() {
        return wsUrl;
    }

    public void setWsUrl(String wsUrl) {
        this.wsUrl = wsUrl;
    }

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so setCompanyID(null) or
     * setCompanyID("") reads back as "0", while " " (a space) is not empty and is returned as is.
     */
    public String getCompanyID() {
        return TextUtils.isEmpty(companyID) ? "0" : companyID;
    }

    /**
     * Stores the raw value; the "0" default is applied only on read, so the field itself can still
     * be null.
     */
    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getRecordLogPostUrl() {
        return recordLogPostUrl;
    }

    public void setRecordLogPostUrl(String recordLogPostUrl) {
        this.recordLogPostUrl = recordLogPostUrl;
    }

    public String getUploadCallFlag() {
        return uploadCallFlag;
    }

    public void setUploadCallFlag(String uploadCallFlag) {
        this.uploadCallFlag = uploadCallFlag;
    }

    public String getCallGetType() {
        return callGetType;
    }

    public void setCallGetType(String callGetType) {
        this.callGetType = callGetType;
    }
}
