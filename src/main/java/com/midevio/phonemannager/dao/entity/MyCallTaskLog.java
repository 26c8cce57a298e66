package com.midevio.phonemannager.dao.entity;

/**
 * One call attempt made from a MyCallTask, persisted by MyCallTaskLogDao in myCallTaskLog.
 * hangup_time is filled in later by DbController.updateHangupTime.
 */
public class MyCallTaskLog {
    private Long id;
    /**
     * Id of the MyCallTask the attempt belongs to; task_id is NOT NULL.
     */
    private long taskId;
    private String telphone;
    private String callTime;
    private String hangupTime;
    private String callResult;
    private String notes;
    private String createdTime;

    public MyCallTaskLog() {
    }

    /**
     * Arguments in column order, the order MyCallTaskLogDao.readEntity passes them in.
     */
    public MyCallTaskLog(Long id, long taskId, String telphone, String callTime, String hangupTime, String callResult, String notes, String createdTime) {
        this.id = id;
        this.taskId = taskId;
        this.telphone = telphone;
        this.callTime = callTime;
        this.hangupTime = hangupTime;
        this.callResult = callResult;
        this.notes = notes;
        this.createdTime = createdTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public String getHangupTime() {
        return hangupTime;
    }

    public void setHangupTime(String hangupTime) {
        this.hangupTime = hangupTime;
    }

    public String getCallResult() {
        return callResult;
    }

    public void setCallResult(String callResult) {
        this.callResult = callResult;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
