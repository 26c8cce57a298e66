package com.midevio.phonemannager.ui.login.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.base.BaseObserverNew;
import com.midevio.phonemannager.data.model.LoggedInUser;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.mwebsocket.request.LoginRequest;
import com.midevio.phonemannager.service.UserService;
import com.midevio.phonemannager.ui.login.page.login.LoginFormState;
import com.midevio.phonemannager.util.GsonUtils;
import com.midevio.phonemannager.util.NetWorkUtils;
import com.midevio.phonemannager.util.PermissionCheckUtil;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SPUtils;
import com.midevio.phonemannager.util.ScreenUtil;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginViewModel extends ViewModel {

    private static LoginRequest loginRequest;

    public static LoggedInUser loggedInUser;

    private MutableLiveData<LoginFormState> loginFormState = new MutableLiveData<>();
    private final String TAG = "LoginViewModel";

    public MutableLiveData<LoginResult> loginResult = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public UserService userService;

    public LoginRequest getLoginRequest() {
        return loginRequest;
    }

    LoginViewModel(UserService userService) {
        this.userService = userService;
    }

    public LiveData<LoginFormState> getLoginFormState() {
        return loginFormState;
    }

    public LiveData<LoginResult> getLoginResult() {
        return loginResult;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }


    /* 通用方法*/

    private JsonObject  buildTelRemark() {
        Context context = MyApplication.getInstance().getContext();
        JsonObject telRemarkJson = new JsonObject();
        telRemarkJson.addProperty("brand", SystemUtil.getDeviceBrand());
        telRemarkJson.addProperty("model", SystemUtil.getSystemModel());
        telRemarkJson.addProperty("phoneVersion", SystemUtil.getSystemVersion());
        telRemarkJson.addProperty("openid", SystemUtil.getIMEI(context));
        // 设备SimType
        telRemarkJson.addProperty("sim_type",
                MyApplication.getInstance().getSIM_NUMBER() == 0 ?"单卡":"双卡");

        // 录音路径
        telRemarkJson.addProperty("record_path", (String) SPUtils.get(MyApplication.getInstance(),
                "音频路径", ""));
        // 首次安装时间
        telRemarkJson.addProperty("install_time", (Long) SPUtils.get(MyApplication.getInstance(),
                "first_installation", -1L));
        // 当前版本号
        telRemarkJson.addProperty("app_version", SystemUtil.getAppVersionName(context));
        telRemarkJson.addProperty("yhhAppVersion", SystemUtil.getAppVersionName(context));
        // api_line
        int apiLineWay = MyApplication.getInstance().getApiLineWay();
        telRemarkJson.addProperty("api_line", apiLineWay == 1 ? "线路二" : apiLineWay == 2 ? "线路三" : "线路一");
        // 配置录音规则
        int callGetType = MyApplication.getInstance().getCallGetType();
        telRemarkJson.addProperty("call_get_type", callGetType == 0 ? "卡1" : callGetType
                == 1 ? "卡2" : callGetType == 2 ? "APP内" : "全部");
        // 录音全量规则
        telRemarkJson.addProperty("call_flag", MyApplication.getInstance().getCallFlag());
        // 配置录音日志链接
        LoginRequest loginRequest = MyApplication.getInstance().getLoginRequest(MyApplication.getInstance());
        if (loginRequest != null) {
            telRemarkJson.addProperty("call_log_url", loginRequest.getCallLogPostUrl());
            telRemarkJson.addProperty("record_url",
                    loginRequest.getRecordPostUrl());
            telRemarkJson.addProperty("record_log_url", loginRequest.getRecordLogPostUrl());
            telRemarkJson.addProperty("ws_url", loginRequest.getWsUrl());
            telRemarkJson.addProperty("company_id", loginRequest.getCompanyID());
        }
        // 获取内存大小
        telRemarkJson.addProperty("space", SystemUtil.getIMSize());
        // 位置信息
        telRemarkJson.addProperty("location", "");
        // 获取手机网络
        telRemarkJson.addProperty("networkType", NetWorkUtils.getCurrentNetType(context));
        // 获取分辨率
        telRemarkJson.addProperty("screenSize", ScreenUtil.getScreenWidth(context) + "*"
                + ScreenUtil.getScreenHeight(context));
        // 权限信息
        telRemarkJson.add("permissions", PermissionCheckUtil.getAllPermissionStatusJson(context));
        return telRemarkJson;
    }
    /**
     * 构建通用请求参数
     * @param customParams 自定义业务请求参数
     * @return 完整的请求参数Map
     */
    private Map<String, String> buildRequestParams(Map<String, String> customParams) {
        // 1. 初始化参数Map
        Map<String, String> params = new HashMap<>();

        // 2. 添加通用公共参数
        params.put("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext())); // 设备唯一标识

        // 3. 添加自定义业务参数（如果有）
        if (customParams != null) {
            params.putAll(customParams);
        }

        // 4. 构建公共参数（telRemark）
        JsonObject telRemark = buildTelRemark();
        params.put("telRemark", new Gson().toJson(telRemark));

        return params;
    }

    /**
     * 构建请求体
     * @param params 请求参数Map
     * @return RequestBody对象
     */
    private RequestBody buildRequestBody(Map<String, String> params) {
        String jsonBody = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
    }

    /**
     * 解析登录响应并保存用户信息
     * @param jsonObject 原始响应数据
     * @return 是否解析并保存成功
     */
    public static boolean parseLoginResponse(JsonObject jsonObject) {
        if (jsonObject == null) {
            Log.e("LoginViewModel", "parseLoginResponse: jsonObject is null");
            return false;
        }
        try {
            // 解析基础用户信息
            String displayName = GsonUtils.getStringFromJson(jsonObject, "UserGUID");
            String userId = GsonUtils.getStringFromJson(jsonObject, "UserID");

            // 非空检查
            if (TextUtils.isEmpty(userId)) {
                Log.e("LoginViewModel", "parseLoginResponse: userId is empty");
                return false;
            }
            Log.e("LoginViewModel", "parseLoginResponse: userId：" + userId);
            loggedInUser = new LoggedInUser(displayName, userId);

            String PhoneNumber = GsonUtils.getStringFromJson(jsonObject, "PhoneNumber");
            String token = GsonUtils.getStringFromJson(jsonObject, "token");
            String comID = GsonUtils.getStringFromJson(jsonObject, "comID");
            String companyName = GsonUtils.getStringFromJson(jsonObject, "companyName");
            // 解析其他业务参数
            String dueTime = GsonUtils.getStringFromJson(jsonObject, "dueTime");
            String callLogPostUrl = GsonUtils.getStringFromJson(jsonObject, "callLogPostUrl");
            String recordPostUrl = GsonUtils.getStringFromJson(jsonObject, "recordPostUrl");
            String recordLogPostUrl = GsonUtils.getStringFromJson(jsonObject, "recordLogPostUrl");
            String wsFlag = GsonUtils.getStringFromJson(jsonObject, "wsFlag");
            String wsUrl = GsonUtils.getStringFromJson(jsonObject, "wsUrl");
            String isEncrypt = GsonUtils.getStringFromJson(jsonObject, "isEncrypt");
            String uploadCallFlag = GsonUtils.getStringFromJson(jsonObject, "uploadCallFlag");
            String callGetType = GsonUtils.getStringFromJson(jsonObject, "callGetType");
            // 构建登录请求对象
            loginRequest = new LoginRequest();
            loginRequest.setInfotype("appLogin");
            loginRequest.setUserid(userId.trim());
            loginRequest.setTelphone(PhoneNumber.trim());
            loginRequest.setToken(token);
            loginRequest.setCompanyID(comID);
            loginRequest.setCompanyName(companyName);
            loginRequest.setDueTime(dueTime);
            loginRequest.setCallLogPostUrl(callLogPostUrl);
            loginRequest.setRecordLogPostUrl(recordLogPostUrl);
            loginRequest.setRecordPostUrl(recordPostUrl);
            loginRequest.setWsUrl(wsUrl);
            loginRequest.setWsFlag(wsFlag);
            loginRequest.setIsEncrypt(isEncrypt);
            try {
                if (TextUtils.isEmpty(uploadCallFlag)) {
                    uploadCallFlag = "0";
                }
                if (TextUtils.isEmpty(callGetType)) {
                    callGetType = "3";
                }
                MyApplication.getInstance().setCallGetType(Integer.parseInt(callGetType));
                SPUtils.put(MyApplication.getInstance(), "call_get_type"
                        , Integer.parseInt(callGetType));

                // 更新用户配置  设置录音全量规则
                MyApplication.getInstance().setCallFlag(Integer.parseInt(uploadCallFlag));
                SPUtils.put(MyApplication.getInstance(), "CALL_FLAG",
                        Integer.parseInt(uploadCallFlag));
                MyApplication.getInstance().setLoginRequest(loginRequest, MyApplication.getInstance().getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        } catch (Exception e) {
            Log.e("LoginViewModel", "parseLoginResponse error: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * 保存登录信息到本地
     * @param username 用户名
     * @param password 密码
     * @param isChecked 是否记住密码
     */
    private void saveLoginInfo(String username, String password, boolean isChecked) {
        Context context = MyApplication.getInstance().getContext();
        MyApplication.getInstance().setLoginRequest(loginRequest, context);
        SharedPreferences preferences = context.getSharedPreferences("login_info",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (isChecked) {
            editor.putString("username", username);
            editor.putString("password", password);
            editor.putBoolean("keep", true);
            editor.putString("login_request", new Gson().toJson(getLoginRequest()));
        } else {
            editor.clear();
            editor.putString("username", username);
        }
        editor.commit();
    }


    public void login(String username, String password, boolean isChecked, String loginType) {
        // 1. 处理现有连接
        if (MyApplication.getInstance().ws != null) {
            MyApplication.getInstance().ws.sendClose();
        }
        MyApplication.getInstance().ws = null;

        // 2. 构建请求参数
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("UserID", username);
        requestParams.put("password", password);
        requestParams.put("appType", loginType);
        // 3. 静默登录处理token
        if (loginType.equals("手机APP静默登陆")) {
            requestParams.put("token", MyApplication.getInstance().getLoginRequest(MyApplication.getInstance()).getToken());
        }
        // 4. 添加通用参数并构建请求体
        Map<String, String> completeParams = buildRequestParams(requestParams);
        // 日志中不输出密码和token
        Map<String, String> logParams = new HashMap<>(completeParams);
        logParams.remove("password");
        logParams.remove("token");
        Log.e("LoginViewModel", "login 请求参数: " + new Gson().toJson(logParams));
        RequestBody requestBody = buildRequestBody(completeParams);

        // 5. 执行网络请求
        userService.login(requestBody)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        try {
                            String jsonStr = result == null ? "" : result.toString();
                            Log.e("LoginViewModel", "login result：" + jsonStr);

                            if (!TextUtils.isEmpty(jsonStr) && parseLoginResponse(result)) {
                                // 保存登录信息
                                saveLoginInfo(username, password, isChecked);
                                // 返回登陆成功结果
                                loginResult.setValue(new LoginResult(new LoggedInUserView(loggedInUser.getDisplayName())));
                            } else {
                                // 解析失败
                                LoginResult loginResult = new LoginResult(R.string.login_failed);
                                loginResult.setErrorMessage("登录响应解析失败");
                                LoginViewModel.this.loginResult.setValue(loginResult);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoginResult loginResult = new LoginResult(R.string.login_failed);
                            loginResult.setErrorMessage(e.getMessage());
                            LoginViewModel.this.loginResult.setValue(loginResult);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        LoginResult loginResult = new LoginResult(R.string.login_failed);
                        loginResult.setErrorMessage(e.getMessage());
                        LoginViewModel.this.loginResult.setValue(loginResult);
                    }
                });
    }

    public void silentlogin(String username) {
        // 1. 构建请求参数
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("UserID", username);
        requestParams.put("token", MyApplication.getInstance().getLoginRequest(MyApplication.getInstance()).getToken());
        Map<String, String> completeParams = buildRequestParams(requestParams);
        // 日志中不输出token
        Map<String, String> logParams = new HashMap<>(completeParams);
        logParams.remove("token");
        Log.e("LoginViewModel", "silentlogin 请求参数: " + logParams.toString());
        RequestBody requestBody = buildRequestBody(completeParams);

        // 2. 执行网络请求
        userService.silentlogin(requestBody)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserverNew<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        try {
                            String jsonStr = result == null ? "" : result.toString();
                            Log.e("LoginViewModel", "silentlogin result：" + jsonStr);

                            if (!TextUtils.isEmpty(jsonStr)) {
                                boolean isSuccess = parseLoginResponse(result);
                                if (isSuccess) {
                                    loginResult.setValue(new LoginResult(new LoggedInUserView(loggedInUser.getDisplayName())));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        // 1. 设置失败状态：没有带用户信息
                        LoginResult loginResult = new LoginResult(R.string.login_failed);
                        loginResult.setErrorMessage(e.getMessage());
                        LoginViewModel.this.loginResult.setValue(loginResult);
                        // 2.其他失败处理方法
                        ToastUtils.error(e.getMessage());
                    }

                    @Override
                    public void onError(NetworkException e) {
                        loginResult.setValue(new LoginResult(new LoggedInUserView(username)));
                        Log.e("LoginViewModel", "silentlogin-onError:" + e.getMessage());
                    }
                });
    }

    public void wxlogin(String code,String cid) {
        // 显示加载状态
        isLoading.postValue(true);
        // 1. 处理现有连接
        if (MyApplication.getInstance().ws != null) {
            MyApplication.getInstance().ws.sendClose();
        }
        MyApplication.getInstance().ws = null;

        // 1. 构建请求参数
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("code", code);
        requestParams.put("cid", cid);
        Map<String, String> completeParams = buildRequestParams(requestParams);
        Log.e("LoginViewModel", "wxlogin 请求参数: " + new Gson().toJson(completeParams));
        RequestBody requestBody = buildRequestBody(completeParams);

        // 2. 执行网络请求
        userService.GetUserInfoByCode(requestBody)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        try {
                            String jsonStr = result == null ? "" : result.toString();
                            Log.e("LoginViewModel", "wxlogin result：" + jsonStr);
                            if (TextUtils.isEmpty(jsonStr)) {
                                return;
                            }
                            // 提取用户ID，用于检查用户是否存在和保存登录信息
                            String userId = GsonUtils.getStringFromJson(result, "UserID");
                            // 检查用户是否存在
                            if (!TextUtils.isEmpty(userId)) {
                                // 使用通用登录响应解析方法
                                boolean isSuccess = parseLoginResponse(result);

                                if (isSuccess) {
                                    // 保存登录信息（不记录密码）
                                    saveLoginInfo(userId, "", false);
                                    // 设置成功状态
                                    loginResult.setValue(new LoginResult(new LoggedInUserView(loggedInUser.getDisplayName())));
                                } else {
                                    // 解析失败
                                    LoginResult loginResult = new LoginResult(R.string.login_failed);
                                    loginResult.setErrorMessage("登录响应解析失败");
                                    LoginViewModel.this.loginResult.setValue(loginResult);
                                }
                            } else {
                                // 用户不存在
                                LoginResult loginResult = new LoginResult(R.string.login_failed);
                                loginResult.setErrorMessage("用户信息不存在");
                                LoginViewModel.this.loginResult.setValue(loginResult);
                                isLoading.postValue(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoginResult loginResult = new LoginResult(R.string.login_failed);
                            loginResult.setErrorMessage(e.getMessage());
                            LoginViewModel.this.loginResult.setValue(loginResult);
                        } finally {
                            isLoading.postValue(false);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        LoginResult loginResult = new LoginResult(R.string.login_failed);
                        loginResult.setErrorMessage(e.getMessage());
                        LoginViewModel.this.loginResult.setValue(loginResult);
                        isLoading.postValue(false);
                    }
                });
    }


    public void scanLogin(String userid, String cid) {
        // 显示加载状态
        isLoading.postValue(true);
        // 1. 处理现有连接
        if (MyApplication.getInstance().ws != null) {
            MyApplication.getInstance().ws.sendClose();
        }
        MyApplication.getInstance().ws = null;

        // 1. 构建请求参数
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userid", userid);
        requestParams.put("cid", cid);
        Map<String, String> completeParams = buildRequestParams(requestParams);
        Log.e("LoginViewModel", "scanLogin 请求参数: " + completeParams.toString());
        RequestBody requestBody = buildRequestBody(completeParams);

        // 2. 执行网络请求
        userService.GetUserInfoByScan(requestBody)
                .compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext()))
                .subscribe(new BaseObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        try {
                            String jsonStr = result == null ? "" : result.toString();
                            Log.e("LoginViewModel", "scanLogin result：" + jsonStr);
                            if (TextUtils.isEmpty(jsonStr)) {
                                return;
                            }
                            String UserID = GsonUtils.getStringFromJson(result, "UserID");
                            if (!TextUtils.isEmpty(UserID)) {
                                // 使用通用登录响应解析方法
                                boolean isSuccess = parseLoginResponse(result);

                                if (isSuccess) {
                                    // 保存登录信息（不记录密码）
                                    saveLoginInfo(UserID, "", false);
                                    // 设置成功状态
                                    loginResult.setValue(new LoginResult(new LoggedInUserView(loggedInUser.getDisplayName())));
                                } else {
                                    // 解析失败
                                    LoginResult loginResult = new LoginResult(R.string.login_failed);
                                    loginResult.setErrorMessage("登录响应解析失败");
                                    LoginViewModel.this.loginResult.setValue(loginResult);
                                }
                            } else {
                                // 用户不存在
                                LoginResult loginResult = new LoginResult(R.string.login_failed);
                                loginResult.setErrorMessage("用户信息不存在");
                                LoginViewModel.this.loginResult.setValue(loginResult);
                                isLoading.postValue(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoginResult loginResult = new LoginResult(R.string.login_failed);
                            loginResult.setErrorMessage(e.getMessage());
                            LoginViewModel.this.loginResult.setValue(loginResult);
                        } finally {
                            isLoading.postValue(false);
                        }
                    }

                    @Override
                    public void onFailure(NetworkException e) {
                        LoginResult loginResult = new LoginResult(R.string.login_failed);
                        loginResult.setErrorMessage(e.getMessage());
                        LoginViewModel.this.loginResult.setValue(loginResult);
                        isLoading.postValue(false);
                    }
                });
    }


    public void loginDataChanged(String username, String password) {
        if (!isUserNameValid(username)) {
            loginFormState.setValue(new LoginFormState(R.string.invalid_username, null));
        } else if (!isPasswordValid(password)) {
            loginFormState.setValue(new LoginFormState(null, R.string.invalid_password));
        } else {
            loginFormState.setValue(new LoginFormState(true));
        }
    }

    // A placeholder username validation check
    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        if (username.contains("@")) {
            return Patterns.EMAIL_ADDRESS.matcher(username).matches();
        } else {
            return !username.trim().isEmpty();
        }
    }

    // A placeholder password validation check
    private boolean isPasswordValid(String password) {
        return password != null && password.trim().length() > 5;
    }
}
