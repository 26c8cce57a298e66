/*
 * Holds a hang-up event as strings: event type, call id, answer time, bound extension and channel,
 * trunk, call type and user id. It has the same first seven fields as the answer event plus
 * userid, yet the two classes share no type, so a change to one is not carried over to the other.
 */
package com.midevio.phonemannager.mwebsocket.request;

/**
 * 挂机事件 (由播打控件发起)
 */
public class HangUpRequest {
    private String eventtype;//事件类型
    private String callid;//	电话通话唯一ID
    private String answertime;//	应答时间: yyyy-MM-dd HH:mm:ss
    private String ext;//	绑定分机号
    private String ch;//	绑定分机通道号
    private String trunk;//	中继号
    /**
     * Stored as text such as "0", "1" or "2"; no check limits it to those codes.
     */
    private String calltype;//	呼叫类型:0 呼入；1 呼出；2 内部呼叫
    private String userid;//	用户ID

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

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
