package com.midevio.phonemannager.mwebsocket.request;

/**
 * 分机状态事件
 */
public class ExtStatusRequest {
    /**
     * Extension status event. The same bean also carries the heartbeat, which sets only infotype
     * ("apppingheartbeat"); unset fields are left out of the JSON.
     */
    private String eventtype;//事件类型
    private String status;//	分机状态，如 Ringing
    private String infotype;//	接口类型
    private String userid;//	用户ID

    public String getEventtype() {
        return eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
