package com.midevio.phonemannager.mwebsocket.response;

/**
 * Reply to the websocket appLogin. result is "success", "repeat" (already logged in elsewhere)
 * or another value for a failure; infotype names the request it answers.
 */
public class LoginResponse {
    private String infotype;//	对应请求的接口
    private String result;//	执行结果: success / repeat / 其他为失败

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
}
