/*
 * Carries a ring-cancel event as five strings: event type, channel, call id, ext and cancel time.
 * No field is checked or converted, and each is null until set.
 */
package com.midevio.phonemannager.mwebsocket.request;

/**
 * 振铃取消事件(由播打控件发起)
 */
public class RingCancelRequest {
    private String eventtype;//事件类型
    private String ch;//	绑定分机通道号
    private String callid;//	电话通话唯一ID
    private String ext;//	呼入号码/被叫号码
    /**
     * Text in the stated yyyy-MM-dd HH:mm:ss pattern is expected but not enforced.
     */
    private String canceltime;//	取消时间: yyyy-MM-dd HH:mm:ss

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

    public String getCanceltime() {
        return canceltime;
    }

    public void setCanceltime(String canceltime) {
        this.canceltime = canceltime;
    }
}
