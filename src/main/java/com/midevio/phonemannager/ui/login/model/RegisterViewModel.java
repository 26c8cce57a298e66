/*
 * Backs the registration screen with an injected UserService and two LiveData streams that the
 * view observes. sendVerificationcode stores a random code from
 * VerificationCodeUtil.createRandom(true, 6) and posts it as SMS content, together with a JSON
 * string of device details. registerDataChanged validates the form fields and compares the typed
 * code with the stored one, publishing a RegisterFormState. register posts the account data and
 * publishes a RegisterResult. The code check can only pass after sendVerificationcode has run at
 * least once on this instance, because the stored code starts as null.
 */
package com.midevio.phonemannager.ui.login.model;

import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.midevio.phonemannager.MyApplication;
import com.midevio.phonemannager.R;
import com.midevio.phonemannager.base.BaseObserver;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.service.UserService;
import com.midevio.phonemannager.ui.login.page.register.RegisterFormState;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.VerificationCodeUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RegisterViewModel extends ViewModel {

    private final String TAG = "RegisterViewModel";
    /**
     * Both streams are exposed to observers only as read-only LiveData through the getters below,
     * so only this class can set their values.
     */
    private MutableLiveData<RegisterFormState> registerFormState = new MutableLiveData<>();
    private MutableLiveData<RegisterResult> registerResult = new MutableLiveData<>();

    /**
     * Holds the most recently generated code. While it is null, isVerificationCodeValid rejects
     * every input.
     */
    private String verificationcode = null;


    private UserService userService;
    /**
     * Package-private, so instances are built by RegisterViewModelFactory, which supplies the
     * UserService.
     */
    RegisterViewModel(UserService userService) {
        this.userService = userService;
    }

    public LiveData<RegisterFormState> getRegisterFormState() {
        return registerFormState;
    }

    public LiveData<RegisterResult> getRegisterResult() {
        return registerResult;
    }


    public void sendVerificationcode(String phonenumber)
    {
        // Each call replaces the stored code, so only the latest one can match. It is stored
        // before the request is sent and stays set even if the request fails.
        verificationcode = VerificationCodeUtil.createRandom(true, 6);
        Map<String,Object> data = new HashMap<>();
        data.put("receiver",phonenumber);
        data.put("content",verificationcode);

        // Parsing "{}" yields an empty JsonObject, which the following lines fill with device
        // details.
        JsonObject telJSON = (JsonObject) new JsonParser().parse("{}");
        telJSON.addProperty("brand", com.midevio.phonemannager.util.SystemUtil.getDeviceBrand());
        telJSON.addProperty("model", com.midevio.phonemannager.util.SystemUtil.getSystemModel());
        telJSON.addProperty("phoneVersion", com.midevio.phonemannager.util.SystemUtil.getSystemVersion());
        telJSON.addProperty("yhhAppVersion", SystemUtil.getAppVersionName(MyApplication.getInstance().getContext()));
        telJSON.addProperty("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext()));

        // The device JSON is serialized to a string, so telRemark reaches the server as a string
        // value nested inside the outer JSON, not as an object.
        data.put("telRemark",new Gson().toJson(telJSON));
        data.put("datasource","APP注册");
        // The body is the map serialized as JSON text with a JSON media type, not a form-encoded
        // body, even though it is created through FormBody.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
        userService.sendSms(body).compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext())).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Success publishes nothing to registerResult; only the inherited baseResponse,
                // when present, is marked with action "toast".
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                }
            }

            @Override
            public void onFailure(NetworkException e) {
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                    // A failure result is published only when baseResponse is non-null; otherwise
                    // this callback leaves registerResult unchanged.
                    registerResult.setValue(new RegisterResult(baseResponse.message));
                }
            }

            @Override
            protected boolean isShowToast() {
                return true;
            }
        });
    }

    /**
     * Sends the code the user typed. The match against the stored code happens only client-side,
     * in registerDataChanged.
     */
    public void register(String username, String password, String re_code, String verifiticationcode) {
        Map<String,Object> data = new HashMap<>();
        data.put("UserID",username);
        data.put("password",password);
        data.put("referralCode",re_code);
        data.put("verificationCode",verifiticationcode);
        // openid is sent both at the top level and inside telRemark. This telRemark has no
        // yhhAppVersion, unlike the one in sendVerificationcode.
        data.put("openid",SystemUtil.getIMEI(MyApplication.getInstance().getContext()));
        JsonObject telJSON = (JsonObject) new JsonParser().parse("{}");
        telJSON.addProperty("brand", com.midevio.phonemannager.util.SystemUtil.getDeviceBrand());
        telJSON.addProperty("model", com.midevio.phonemannager.util.SystemUtil.getSystemModel());
        telJSON.addProperty("phoneVersion", com.midevio.phonemannager.util.SystemUtil.getSystemVersion());
        telJSON.addProperty("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext()));
        data.put("telRemark",new Gson().toJson(telJSON));
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
        userService.register(body).compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext())).subscribe(new BaseObserver<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                }

                // data may be null here; the log guards for that, and parseLoginResponse receives
                // it as-is.
                Log.e(TAG,"register result："+(data==null?"":data.toString()));

                // LoginViewModel.parseLoginResponse alone decides the outcome: true publishes
                // success, and false publishes a text error even though the request itself
                // succeeded.
                if(LoginViewModel.parseLoginResponse(data))
                {
                    //注册成功，拿到了token
                    registerResult.setValue(new RegisterResult(true));

                }
                else
                {
                    registerResult.setValue(new RegisterResult("注册成功，但用户信息解析失败"));

                }

            }

            @Override
            public void onFailure(NetworkException e) {

                if (baseResponse != null) {
                    baseResponse.action = "toast";
                    registerResult.setValue(new RegisterResult(baseResponse.message));
                }else
                {
                    // With no baseResponse, a string resource is published instead of a server
                    // message.
                    registerResult.setValue(new RegisterResult(R.string.register_failed));
                }

            }

            @Override
            protected boolean isShowToast() {
                return true;
            }
        });
    }

    /**
     * Fields are checked in a fixed order and only the first failure is reported. For example, a
     * valid username with password "abc" yields only a password error, and the code is not checked
     * at all. re_code is never validated.
     */
    public void registerDataChanged(String username, String password, String re_code, String verificationCode) {
        if (!isUserNameValid(username)) {
            registerFormState.setValue(new RegisterFormState(R.string.invalid_username, null, null,null));
        } else if (!isPasswordValid(password)) {
            registerFormState.setValue(new RegisterFormState(null, R.string.invalid_password, null,null));
        }else if(!isVerificationCodeValid(verificationCode))
        {
            registerFormState.setValue(new RegisterFormState(null, null, null,R.string.invalid_verificationcode));
        }
        else {
            registerFormState.setValue(new RegisterFormState(true));
        }
    }

    // The entered code must match the one last sent by SMS
    private boolean isVerificationCodeValid(String verificationcode) {
        if (verificationcode == null) {
            return false;
        }
        // The comparison is exact, with no trimming. " 123456" is not blank after trim but still
        // fails against "123456".
        if(this.verificationcode==null||verificationcode.trim().isEmpty()||!TextUtils.equals(verificationcode,this.verificationcode))
        {
            return false;
        }
        return true;
    }

    // The user name is a phone number starting with "1"
    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        // startsWith runs on the untrimmed text, so a leading space fails here before
        // Patterns.PHONE is consulted.
        if(!username.startsWith("1")||username.trim().isEmpty()) {
            return false;
        }
        return Patterns.PHONE.matcher(username).matches();
    }

    // The password needs more than 5 non-blank-trimmed characters
    private boolean isPasswordValid(String password) {
        // For example, "  abcde " trims to length 5 and fails, while "abcdef" passes with 6.
        return password != null && password.trim().length() > 5;
    }
}
