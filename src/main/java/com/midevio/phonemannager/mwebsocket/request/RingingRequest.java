/*
 * Holds a ringing event as strings: event type, channel, call id, ext, ring time and user id. It
 * has the ring-cancel event's fields with ringtime in place of canceltime plus a userid, with no
 * shared parent type.
 */
package com.midevio.phonemannager.mwebsocket.request;

/**
 * 振铃事件(由播打控件发起)
 */
public class RingingRequest {
    private String eventtype;//事件类型
    private String ch;//	绑定分机通道号
    private String callid;//	电话通话唯一ID
    private String ext;//	呼入号码/被叫号码
    private String ringtime;//	振铃时间: yyyy-MM-dd HH:mm:ss
    /**
     * May stay null when no user id is set; nothing here fills a default.
     */
    private String userid;//	用户id

    public String getEventtype() {
        return eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public String getCh() {
        return ch;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getRingtime() {
        return ringtime;
    }

    public void setRingtime(String ringtime) {
        this.ringtime = ringtime;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
