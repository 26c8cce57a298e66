/*
 * Builds call-event messages for ringing, ring cancel, incoming call, dialing, answer, extension
 * status, hang-up and app logout, and sends each one as JSON text over the application's shared
 * websocket. Each public method first checks its login objects and returns without sending if any
 * is null. It then fills a request bean, using DateUtils for the current time and the process-wide
 * MyApplication.UUID as the call id. Finally it logs the bean's JSON and passes the bean to
 * sendMesseage, which serializes it again and writes it to MyApplication.getInstance().ws. The
 * call-in, dialing, answer and hang-up events all read the same UUID, so they refer to whatever
 * call id is stored there when each is sent.
 */
package com.midevio.phonemannager.mwebsocket;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.mwebsocket.request.AnswerRequest;
import com.midevio.phonemannager.mwebsocket.request.CallInRequest;
import com.midevio.phonemannager.mwebsocket.request.DailingRequest;
import com.midevio.phonemannager.mwebsocket.request.ExtStatusRequest;
import com.midevio.phonemannager.mwebsocket.request.HangUpRequest;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.mwebsocket.request.LogoutRequest;
import com.midevio.phonemannager.mwebsocket.request.RingCancelRequest;
import com.midevio.phonemannager.mwebsocket.request.RingingRequest;
import com.midevio.phonemannager.mwebsocket.response.LoginAPPResponse;
import com.midevio.phonemannager.mwebsocket.response.LoginResponse;
import com.midevio.phonemannager.util.DateUtils;

public class MessageSendUtils {

    public static void ringingRequest(LoginRequest loginRequest) {
        if (loginRequest == null) {
            return;
        }
        RingingRequest requestBean = new RingingRequest();
        requestBean.setEventtype("Ringing");
        // The userid is copied only when it is present and non-empty, so a blank id leaves the
        // field unset instead of being sent as an empty value.
        if (loginRequest != null && !TextUtils.isEmpty(loginRequest.getUserid())) {
            requestBean.setUserid(loginRequest.getUserid());
        }
        requestBean.setRingtime(DateUtils.getCurrentTime());

        Log.e("Ringing", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

    /**
     * No userid is sent with a ring cancel; loginRequest only decides whether anything is sent at
     * all.
     */
    public static void RingCancel(LoginRequest loginRequest) {
        if (loginRequest == null) {
            return;
        }
        RingCancelRequest requestBean = new RingCancelRequest();
        requestBean.setCanceltime(DateUtils.getCurrentTime());
        requestBean.setEventtype("Ringcancel");

        Log.e("Ringing", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }


    /**
     * Any bean is serialized with a fresh Gson and written as one text frame. When the shared
     * socket is null the message is dropped without an error, so callers cannot tell whether it
     * went out.
     */
    private static void sendMesseage(Object messaget) {
        if (MyApplication.getInstance().ws == null) {
            return;
        }
        String message = new Gson().toJson(messaget);
        MyApplication.getInstance().ws.sendText(message);
    }

    /**
     * 呼入
     */
    public static void callIn(LoginRequest loginRequest,String telphone) {
        if (loginRequest == null) {
            return;
        }
        // The caller id is the telphone argument as given, and the call area is a fixed label
        // rather than a looked-up value.
        CallInRequest requestBean = new CallInRequest();
        requestBean.setEventtype("CALLIN");
        requestBean.setCh("33");
        requestBean.setCallid(MyApplication.UUID);
        if (loginRequest != null && !TextUtils.isEmpty(loginRequest.getUserid())) {
            requestBean.setUserid(loginRequest.getUserid());
        }
        requestBean.setCallerid(telphone);
        requestBean.setCallarea("未知");
        requestBean.setCallintime(DateUtils.getCurrentTime());

        Log.e("Ringing", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

    public static void dailing(LoginRequest loginRequest,String callto) {
        if (loginRequest == null) {
            return;
        }
        // No userid is set on a dialing event. The dial time comes from getCurrentTimedot, a
        // different DateUtils formatter from the getCurrentTime used by ringing and call-in.
        DailingRequest requestBean = new DailingRequest();
        requestBean.setCallto(callto);
        requestBean.setCallid(MyApplication.UUID);
        requestBean.setCh("33");
        requestBean.setEventtype("Dialing");
        requestBean.setDialtime(DateUtils.getCurrentTimedot());
        requestBean.setOtherInfo("电脑拨号");

        Log.e("Dialing", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

    public static void answered(LoginRequest loginRequest) {
        if (loginRequest == null) {
            return;
        }
        // No event type or userid is set here; the answered state travels in calltype instead.
        AnswerRequest requestBean = new AnswerRequest();

        requestBean.setCallid(MyApplication.UUID);
        requestBean.setAnswertime(DateUtils.getCurrentTimedot());
        requestBean.setCalltype("ANSWERED");
        requestBean.setCh("33");
        requestBean.setTrunk("0");

        Log.e("Dialing", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

    /**
     * 置忙置闲
     */
    public static void extStatus(LoginRequest loginRequest,String status) {
        if (loginRequest == null) {
            return;
        }
        ExtStatusRequest requestBean = new ExtStatusRequest();
        requestBean.setEventtype("ExtStatus");
        if (loginRequest != null && !TextUtils.isEmpty(loginRequest.getUserid())) {
            requestBean.setUserid(loginRequest.getUserid());
        }
        // The status string is passed through unchanged, so callers must supply the exact value
        // the server expects.
        requestBean.setStatus(status);

        Log.e("ExtStatus", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

    public static void hangup(LoginRequest loginRequest,boolean isIn) {
        if (loginRequest == null) {
            return;
        }
        // The flag picks the call type: hangup(req, true) sends "Internal" and hangup(req, false)
        // sends "Outbound".
        String calltyp = isIn?"Internal":"Outbound";
        HangUpRequest requestBean = new HangUpRequest();

        // The hang-up moment is stored through setAnswertime, stamped with the same dotted time
        // format as answered.
        requestBean.setAnswertime(DateUtils.getCurrentTimedot());
        requestBean.setCallid(MyApplication.UUID);
        requestBean.setCalltype(calltyp);
        requestBean.setCh("33");
        requestBean.setEventtype("hangup");
        if (loginRequest != null && !TextUtils.isEmpty(loginRequest.getUserid())) {
            requestBean.setUserid(loginRequest.getUserid());
        }
        requestBean.setTrunk("0");

        Log.e("hangup", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

    /**
     * app退出登录
     */
    public static void logoutRequest(LoginRequest loginRequest, LoginAPPResponse loginAPPResponse, LoginResponse loginResponse) {
        // All three objects must be non-null, although only the user id from loginAPPResponse goes
        // into the message.
        if (loginRequest == null || loginAPPResponse == null || loginResponse == null) {
            return;
        }
        LogoutRequest requestBean = new LogoutRequest();
        // Here setCh takes the number 33, while every other bean in this class gets the text "33".
        requestBean.setCh(33);
        requestBean.setInfotype("appLogout");
        requestBean.setUserid(loginAPPResponse.getUserId());

        Log.e("appLogout", new Gson().toJson(requestBean));
        sendMesseage(requestBean);
    }

}
