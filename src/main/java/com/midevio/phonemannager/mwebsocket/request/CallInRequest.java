/*
 * Carries an incoming-call event as plain strings: event type, caller number, call id, ring time,
 * bound extension and channel, number area and user id. Each field starts null and is filled only
 * by its setter; no value is parsed, trimmed or validated here.
 */
package com.midevio.phonemannager.mwebsocket.request;

/**
 * 来电事件 (由播打控件发起)
 */
public class CallInRequest {
    private String eventtype;//事件类型
    private String callerid;//	主叫号码
    /**
     * The other event classes in this package have a callid field of the same name, which is the
     * only field shown that every one of them shares.
     */
    private String callid;//	电话通话唯一ID
    /**
     * Stored as the text given, so a value in another format is kept as is rather than rejected.
     */
    private String callintime;//	振铃时间: yyyy-MM-dd HH:mm:ss
    private String ext;//	绑定分机号
    private String ch;//	绑定分机通道号
    private String callarea;//	号码归属地
    private String userid;//	用户ID

    public String getEventtype() {
        return eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public String getCallerid() {
        return callerid;
    }

    public void setCallerid(String callerid) {
        this.callerid = callerid;
    }

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }

    public String getCallintime() {
        return callintime;
    }

    public void setCallintime(String callintime) {
        this.callintime = callintime;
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

    public String getCallarea() {
        return callarea;
    }

    public void setCallarea(String callarea) {
        this.callarea = callarea;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
