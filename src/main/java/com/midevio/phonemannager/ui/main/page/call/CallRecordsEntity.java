package com.midevio.phonemannager.ui.main.page.call;

/**
 * One row of the system call log, all as text: the row id, the number, the start time in epoch
 * milliseconds, the duration in seconds and the CallLog.Calls.TYPE code.
 */
public class CallRecordsEntity {
    private String callId;
    private String number;
    private String stateTime;
    private String duration;
    private String type;

    public CallRecordsEntity() {
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStateTime() {
        return stateTime;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
