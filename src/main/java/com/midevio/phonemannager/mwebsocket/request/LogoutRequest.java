package com.midevio.phonemannager.mwebsocket.request;

/**
 * 登出事件
 */
public class LogoutRequest {
    /**
     * Unlike the other request beans, ch is a number here, so it is sent as 33 rather than "33".
     */
    private int ch;//	绑定分机通道号
    private String infotype;//	接口类型: appLogout
    private String userid;//	用户ID

    public int getCh() {
        return ch;
    }

    public void setCh(int ch) {
        this.ch = ch;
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
}
