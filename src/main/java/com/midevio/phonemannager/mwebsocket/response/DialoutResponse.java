/*
 * Holds the reply to a dial-out request: which request it answers, the result code, the call id
 * and a customer guid, all as strings.
 */
package com.midevio.phonemannager.mwebsocket.response;

public class DialoutResponse {
    private String infotype;//	对应请求的接口
    /**
     * The code stays text, so success is tested as equality with "0"; null means no result was
     * set.
     */
    private String result;//	执行结果，                  //	 0：执行成功，                   //	1：执行错误
    private String callid;//	电话通话唯一ID
    private String cusGUID;//	客户guid
    private String ch;//	绑定分机通道号

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }

    public String getCusGUID() {
        return cusGUID;
    }

    public void setCusGUID(String cusGUID) {
        this.cusGUID = cusGUID;
    }
}
