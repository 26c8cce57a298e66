/*
 * Holds the fields of an answer event for one call as plain strings: the event type, call id,
 * answer time, bound extension and channel, trunk and call type. Nothing is parsed or checked, so
 * a time or a type code stays exactly the text it was set with, and every field is null until its
 * setter runs.
 */
package com.midevio.phonemannager.mwebsocket.request;

/**
 * 应答事件(由播打控件发起)
 */
public class AnswerRequest {
    private String eventtype;//事件类型
    private String callid;//	电话通话唯一ID
    private String answertime;//	应答时间: yyyy-MM-dd HH:mm:ss
    private String ext;//	绑定分机号
    private String ch;//	绑定分机通道号
    private String trunk;//	中继号
    /**
     * Kept as text, so a check against a type code compares strings, e.g. "1", not the number 1.
     */
    private String calltype;//	呼叫类型:0 呼入；1 呼出；2 内部呼叫

    public String getEventtype() {
        return eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }

    public String getAnswertime() {
        return answertime;
    }

    public void setAnswertime(String answertime) {
        this.answertime = answertime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getTrunk() {
        return trunk;
    }

    public void setTrunk(String trunk) {
        this.trunk = trunk;
    }

    public String getCalltype() {
        return calltype;
    }

    public void setCalltype(String calltype) {
        this.calltype = calltype;
    }
}
