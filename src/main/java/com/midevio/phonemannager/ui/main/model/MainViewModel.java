/*
 * Drives the main screen's websocket login and an HTTP login call. setSocketState copies
 * WsListener's static connection fields into a new MainState for observers. loginWS sends the
 * stored LoginRequest as JSON over MyApplication's socket, connecting first when needed, and saves
 * that JSON in SPUtils under "loginAppRequest". leadLogin posts the user id through UserService
 * and publishes the returned string via leadUrlResult. The connection state they share lives in
 * static WsListener fields and the MyApplication singleton.
 */
package com.midevio.phonemannager.ui.main.model;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.config.server.ServerManager;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.WsListener;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.network.NetWorkManager;
import com.midevio.phonemannager.service.UserService;
import com.midevio.phonemannager.ui.main.MainActivity;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainViewModel extends ViewModel {
    private final String TAG = "MainViewModel";

    public LiveData<MainState> getMainState() {
        return mainState;
    }

    /**
     * Stays null until setSocketState runs.
     */
    private MutableLiveData<MainState> mainState = new MutableLiveData<>();

    /**
     * Set only when leadLogin succeeds; a failure leaves it unchanged, so observers get no signal.
     */
    private MutableLiveData<String> leadUrlResult =new MutableLiveData<>();

    public LiveData<String> getLeadUrlResult() {
        return leadUrlResult;
    }

    UserService userService;

    public MainViewModel() {
        // One service proxy is created per ViewModel and reused by every leadLogin call.
        userService = NetWorkManager.getInstance().create(UserService.class);
    }

    /**
     * A new MainState is built on each call, so observers always get a fresh object. setValue
     * requires the main thread.
     */
    public void setSocketState() {
        MainState state = new MainState();
        state.setCurrentSocketState(WsListener.currentState);
        state.setSocketOpen(WsListener.IS_CONNECT);
        mainState.setValue(state);
    }

    public void loginWS() {
        // The login goes ahead only when isOverdue() returns true; otherwise the method does
        // nothing.
        if (!MainActivity.getInstance().isOverdue()) {
            return;
        }
        Log.e(TAG, "loginWS: ");
        // Locking on MyApplication.class runs concurrent callers one at a time, and also excludes
        // any other code that locks on that class.
        synchronized (MyApplication.class) {//多线程下保证只有当前一个请求线程执行
            Log.e(TAG, "loginWS: " + "WsListener.currentState " + WsListener.currentState);
            LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
            // A loaded request whose wsFlag is not "1" ends the login here; a null request does
            // not stop it.
            if (loginRequest != null && !"1".equals(loginRequest.getWsFlag())) {
                return;
            }
            // If the socket already reports connected, the login JSON is sent straight away.
            if (WsListener.currentState.equals(WsListener.onConnected)) {
                String json = new Gson().toJson(MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext()));
                Log.e("loginWS", MyApplication.getInstance().ws.getURI().getHost());
                Log.e("loginWS", json);
                MyApplication.getInstance().ws.sendText(json);
                //保存登录请求
                SPUtils.put(MyApplication.getInstance().getContext(), "loginAppRequest", json.trim());
            } else {
                // After socketConnect returns, IS_CONNECT is checked at once. The login is sent
                // and saved only if the flag is already true; otherwise nothing is sent on this
                // call.
                socketConnect();//链接服务器
                if (WsListener.IS_CONNECT) {
                    String json = new Gson().toJson(MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext()));
                    MyApplication.getInstance().ws.sendText(json);
                    SPUtils.put(MyApplication.getInstance().getContext(), "loginAppRequest", json.trim());
                }
            }
        }
    }

    public void socketConnect() {
        Log.e(TAG, "socketConnect");
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());
        if (loginRequest != null && !loginRequest.getWsUrl().isEmpty() && loginRequest.getWsUrl().startsWith("ws://")) {
            MyApplication.getInstance().setSocketURL(MyApplication.getInstance().getContext(), loginRequest.getWsUrl());
        } else {
            String wsUrl = ServerManager.getInstance().getServer().getWebsocketUrl();
            MyApplication.getInstance().setSocketURL(MyApplication.getInstance().getContext(), wsUrl);
        }
        //初始化web socket
        MyApplication.getInstance().initWebSocket();
    }

    public void leadLogin() {
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance().getContext());

        Map<String, Object> paramsMap = new HashMap<>();
        // The request body is the JSON object built from this map, carrying the user id and the
        // fixed type "home".
        paramsMap.put("userid", loginRequest.getUserid());
        paramsMap.put("type", "home");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));

        // onSuccess uses setValue, which needs the main thread, so results must be delivered there
        // by the composed transformer.
        userService.leadLogin(body)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, "onSuccess: " + s);
                        leadUrlResult.setValue(s);
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        // A failure is only logged and shown as an error toast.
                        Log.e("onFailure", e.getMessage());
                        ToastUtils.error(e.getMessage());
                    }
                });
    }
}
