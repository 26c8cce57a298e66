/*
 * Gathers one call's record as strings: who called, start, call and end times, durations, call
 * type, recording file path and name, and the user's name, department, group and company. It can
 * be filled two ways, field by field through setters or mostly at once through the 18-argument
 * constructor; the fields that constructor leaves out must still be set separately. No value is
 * parsed, so durations and times stay as the text supplied.
 */
package com.midevio.phonemannager.network;

public class CallRecord {
    private String companyName;//公司名称
    /**
     * Both openid and UserId are described as a user id; they are separate fields, so setting one
     * does not fill the other.
     */
    private String openid;//用户id
    /**
     * calllogid and callId are distinct identifiers with separate setters; only calllogid is
     * filled by the full constructor.
     */
    private String calllogid;//电话唯一标示
    private String CallerID;//拨打号码
    private String StartTime;//开始时间
    private String callDuration;//通话时长
    /**
     * Documented here as 1 for incoming and 2 for outgoing, which is not the 0/1/2 scheme
     * described on the websocket call events, so the same string can mean different things in the
     * two places.
     */
    private String CallType;//通话类型  1 来电 2呼出
    private String RecFilePath;//录音地址
    private String RingSec;//响铃时间
    private String callId;//行业通话唯一标识
    private String cusGUID;//客户平台唯一标示
    private String callName;//拨打人姓名
    private String RecFileName;//录音文件名称
    private String CallTime;// 拨打时间
    private String EndTime;//结束时间
    private String CallSec;//通话时间
    private String UserId;//用户id
    private String UserName;//用户姓名
    private String UserDeptName;
    private String UserGroupName;
    private String CompanyID;//用户所属公司id
    private String Description;
    private String Position;
    private String CallerLoc;

    /**
     * Leaves every field null; everything is then set through setters.
     */
    public CallRecord() {
    }

    /**
     * Fills 18 fields in parameter order; companyName, openid, callDuration, callId, cusGUID and
     * callName stay null and need their setters. Every parameter is a String, so passing, for
     * example, callTime where startTime belongs still compiles and silently swaps the two values.
     */
    public CallRecord(String calllogid, String callerID, String startTime, String callTime, String endTime,
            String callType, String recFilePath, String recFileName, String ringSec, String callSec, String userId,
            String userName, String userDeptName, String userGroupName, String companyID, String description,
            String position, String callerLoc) {
        this.calllogid = calllogid;
        // Capitalised fields differ in case from the parameters, so the assignment reaches the
        // field without this; a parameter renamed to the field's exact name would shadow it and
        // the field would stay null.
        CallerID = callerID;
        StartTime = startTime;
        CallTime = callTime;
        EndTime = endTime;
        CallType = callType;
        RecFilePath = recFilePath;
        RecFileName = recFileName;
        RingSec = ringSec;
        CallSec = callSec;
        UserId = userId;
        UserName = userName;
        UserDeptName = userDeptName;
        UserGroupName = userGroupName;
        CompanyID = companyID;
        Description = description;
        Position = position;
        CallerLoc = callerLoc;
    }

    /**
     * callDuration and CallSec are separate fields both about call length; the constructor sets
     * only CallSec.
     */
    public String getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(String callDuration) {
        this.callDuration = callDuration;
    }

    public String getCalllogid() {
        return calllogid;
    }

    public void setCalllogid(String calllogid) {
        this.calllogid = calllogid;
    }

    public String getCallerID() {
        return CallerID;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallerID(String callerID) {
        CallerID = callerID;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getCallTime() {
        return CallTime;
    }

    public void setCallTime(String callTime) {
        CallTime = callTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public String getRecFilePath() {
        return RecFilePath;
    }

    public void setRecFilePath(String recFilePath) {
        RecFilePath = recFilePath;
    }

    public String getRecFileName() {
        return RecFileName;
    }

    public void setRecFileName(String recFileName) {
        RecFileName = recFileName;
    }

    public String getRingSec() {
        return RingSec;
    }

    public void setRingSec(String ringSec) {
        RingSec = ringSec;
    }

    public String getCallSec() {
        return CallSec;
    }

    public void setCallSec(String callSec) {
        CallSec = callSec;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserDeptName() {
        return UserDeptName;
    }

    public void setUserDeptName(String userDeptName) {
        UserDeptName = userDeptName;
    }

    public String getUserGroupName() {
        return UserGroupName;
    }

    public void setUserGroupName(String userGroupName) {
        UserGroupName = userGroupName;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getCallerLoc() {
        return CallerLoc;
    }

    public void setCallerLoc(String callerLoc) {
        CallerLoc = callerLoc;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCusGUID() {
        return cusGUID;
    }

    public void setCusGUID(String cusGUID) {
        this.cusGUID = cusGUID;
    }

    public String getCallName() {
        return callName;
    }

    public void setCallName(String callName) {
        this.callName = callName;
    }
}
