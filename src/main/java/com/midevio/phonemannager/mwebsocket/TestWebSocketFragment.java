/*
 * Shows a debug screen of buttons, each of which builds one call-event message and sends it as
 * JSON over the application's shared websocket. onCreateView inflates the layout, initView binds
 * the buttons, and setListener registers the fragment as the click handler for all of them. On
 * each click, onClick reads the stored login objects from MyApplication and dispatches on the view
 * id to a private builder. These builders mirror MessageSendUtils but write straight to
 * MyApplication.getInstance().ws, so they expect a non-null socket. Several of them use fixed
 * values in place of caller input.
 */
package com.midevio.phonemannager.mwebsocket;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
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

public class TestWebSocketFragment extends Fragment implements View.OnClickListener {

    private Button appLogin;
    private Button appLogout;
    private Button Ringing;
    private Button Ringcancel;
    private Button Callin;
    private Button Dailing;
    private Button Answer;
    private Button ExtStatus;
    private Button Hangup;
    private Button dialout;

    /**
     * The argument Bundle is attached empty, and no arguments are read back in this class.
     */
    public static TestWebSocketFragment newInstance() {

        Bundle args = new Bundle();
        TestWebSocketFragment fragment = new TestWebSocketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_test_netty_client, container, false);
        // initView must run before setListener, because setListener calls methods on the button
        // fields that initView assigns.
        initView(inflate);
        setListener();
        return inflate;
    }

    private void initView(View inflate) {
        appLogin = inflate.findViewById(R.id.appLogin);
        appLogout = inflate.findViewById(R.id.appLogout);
        Ringing = inflate.findViewById(R.id.Ringing);
        Ringcancel = inflate.findViewById(R.id.Ringcancel);
        Callin = inflate.findViewById(R.id.Callin);
        Dailing = inflate.findViewById(R.id.Dailing);
        Answer = inflate.findViewById(R.id.Answer);
        ExtStatus = inflate.findViewById(R.id.ExtStatus);
        Hangup = inflate.findViewById(R.id.Hangup);
        dialout = inflate.findViewById(R.id.dialout);
    }

    private void setListener() {
        appLogin.setOnClickListener(this);
        appLogout.setOnClickListener(this);
        Ringing.setOnClickListener(this);
        Ringcancel.setOnClickListener(this);
        Callin.setOnClickListener(this);
        Dailing.setOnClickListener(this);
        Answer.setOnClickListener(this);
        ExtStatus.setOnClickListener(this);
        Hangup.setOnClickListener(this);
        dialout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The three login objects are fetched again on every click, so each message reflects the
        // currently stored login state; getContext is only non-null while the fragment is
        // attached.
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(getContext());
        LoginAPPResponse loginAPPResponse = MyApplication.getInstance().getLoginAPPResponse(getContext());
        LoginResponse loginResponse = MyApplication.getInstance().getLoginResponse(getContext());
        // Any id without a case here reaches default and sends nothing.
        switch (v.getId()) {
            case R.id.appLogout:
                logoutRequest(loginRequest, loginAPPResponse, loginResponse);
                break;
            case R.id.Ringing:
                ringingRequest(loginRequest);
                break;
            case R.id.Ringcancel:
                RingCancel(loginRequest);
                break;
            case R.id.Callin:
                callIn(loginRequest);
                break;
            case R.id.Dailing:
                dailing(loginRequest);
                break;
            case R.id.Answer:
                answered(loginRequest);
                break;
            case R.id.ExtStatus:
                extStatus(loginRequest);
                break;
            case R.id.Hangup:
                hangup(loginRequest);
                break;
            default:
                break;
        }
    }

    /**
     * 挂机
     */
    private void hangup(LoginRequest loginRequest) {
        // The call type is fixed to "Internal" and no userid is set; the loginRequest argument is
        // not read.
        HangUpRequest requestBean = new HangUpRequest();

        requestBean.setAnswertime(DateUtils.getCurrentTimedot());
        requestBean.setCallid(MyApplication.UUID);
        requestBean.setCalltype("Internal");
        requestBean.setCh("33");
        requestBean.setEventtype("hangup");
        requestBean.setTrunk("0");

        Log.e("hangup", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * 置忙
     */
    private void extStatus(LoginRequest loginRequest) {
        // The status is fixed to "Ringing" and no userid is set, unlike
        // MessageSendUtils.extStatus, which takes both from its caller.
        ExtStatusRequest requestBean = new ExtStatusRequest();
        requestBean.setEventtype("ExtStatus");
        requestBean.setStatus("Ringing");

        Log.e("ExtStatus", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * 应答
     */
    private void answered(LoginRequest loginRequest) {
        // The fields match MessageSendUtils.answered, including the shared UUID call id, but there
        // is no null check before sending.
        AnswerRequest requestBean = new AnswerRequest();

        requestBean.setCallid(MyApplication.UUID);
        requestBean.setAnswertime(DateUtils.getCurrentTimedot());
        requestBean.setCalltype("ANSWERED");
        requestBean.setCh("33");
        requestBean.setTrunk("0");

        Log.e("Dialing", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));

    }

    private void dailing(LoginRequest loginRequest) {
        DailingRequest requestBean = new DailingRequest();
        // The callee is a fixed number, not a value entered by the user.
        requestBean.setCallto("10000000000");
        requestBean.setCallid(MyApplication.UUID);
        requestBean.setCh("33");
        requestBean.setEventtype("Dialing");
        requestBean.setDialtime(DateUtils.getCurrentTimedot());
        requestBean.setOtherInfo("电脑拨号");

        Log.e("Dialing", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * 呼入
     */
    private void callIn(LoginRequest loginRequest) {
        CallInRequest requestBean = new CallInRequest();
        requestBean.setEventtype("CALLIN");
        requestBean.setCh("33");
        requestBean.setCallid(MyApplication.UUID);
        // The caller id is read from loginRequest.getTelphone(), so this path needs a non-null
        // loginRequest.
        requestBean.setCallerid(loginRequest.getTelphone());
        requestBean.setCallarea("未知");
        requestBean.setCallintime(DateUtils.getCurrentTime());

        Log.e("Ringing", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * 振铃取消请求
     */
    private void RingCancel(LoginRequest loginRequest) {
        // Only the cancel time and event type are sent; there is no userid or call id.
        RingCancelRequest requestBean = new RingCancelRequest();
        requestBean.setCanceltime(DateUtils.getCurrentTime());
        requestBean.setEventtype("Ringcancel");

        Log.e("Ringing", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * 振铃请求
     */
    private void ringingRequest(LoginRequest loginRequest) {
        RingingRequest requestBean = new RingingRequest();
        requestBean.setEventtype("Ringing");
        // The ring time uses getCurrentTime, the same formatter as the call-in time.
        requestBean.setRingtime(DateUtils.getCurrentTime());

        Log.e("Ringing", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * app退出登录
     */
    private void logoutRequest(LoginRequest loginRequest, LoginAPPResponse loginAPPResponse, LoginResponse loginResponse) {
        LogoutRequest requestBean = new LogoutRequest();
        requestBean.setCh(33);
        requestBean.setInfotype("appLogout");
        // Only loginAPPResponse is read and it must be non-null; the other two parameters are
        // accepted but unused here.
        requestBean.setUserid(loginAPPResponse.getUserId());

        Log.e("appLogout", new Gson().toJson(requestBean));
        MyApplication.getInstance().ws.sendText(new Gson().toJson(requestBean));
    }

    /**
     * Sends a heartbeat as an ExtStatusRequest with only infotype set. Any exception, including
     * one from a missing socket, is caught and printed instead of reaching the caller. Nothing in
     * this class calls this method.
     */
    public void pingWebSocekt() {
        try {
            ExtStatusRequest logoutRequest = new ExtStatusRequest();
            logoutRequest.setInfotype("apppingheartbeat");
            Log.e("ExtStatus", new Gson().toJson(logoutRequest));
            MyApplication.getInstance().ws.sendText(new Gson().toJson(logoutRequest));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
