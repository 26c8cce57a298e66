/*
 * Describes a dial event as strings: event type, call id, bound extension and channel, the number
 * dialled and the dial time, plus a free otherInfo slot. Getters return exactly what the setters
 * stored, or null until set.
 */
package com.midevio.phonemannager.mwebsocket.request;

/**
 * 拨号事件(由播打控件发起)
 */
public class DailingRequest {
    private String eventtype;//事件类型
    private String callid;//	电话通话唯一ID
    private String ext;//	绑定分机号
    private String ch;//	绑定分机通道号
    private String callto;//	被叫号码
    private String dialtime;//	拨打时间: yyyy-MM-dd HH:mm:ss
    /**
     * Nothing in this class reads or shapes this value, so it is passed along as whatever text was
     * set.
     */
    private String otherInfo;// 未定义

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

    public String getCallto() {
        return callto;
    }

    public void setCallto(String callto) {
        this.callto = callto;
    }

    public String getDialtime() {
        return dialtime;
    }

    public void setDialtime(String dialtime) {
        this.dialtime = dialtime;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }
}
