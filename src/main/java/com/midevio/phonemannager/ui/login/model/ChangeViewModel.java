/*
 * Backs the password recovery form. sendVerificationcode creates a code, keeps it in
 * verificationcode and asks the SMS endpoint to deliver it along with device details, and
 * registerDataChanged later compares the entered code with that stored value. changeDataChanged
 * validates a new password and its confirmation. register posts the account and new password to
 * changePassword. Validators and network callbacks publish through registerFormState and
 * registerResult, which the screen observes. The stored code lives only in this ViewModel
 * instance.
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
import com.midevio.phonemannager.ui.login.page.change.ChangeFormState;
import com.midevio.phonemannager.util.RxJavaHelper;
import com.midevio.phonemannager.util.SystemUtil;
import com.midevio.phonemannager.util.VerificationCodeUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangeViewModel extends ViewModel {
    private final String TAG = "ChangeViewModel";
    private UserService userService;

    private MutableLiveData<ChangeFormState> registerFormState = new MutableLiveData<>();
    private MutableLiveData<RegisterResult> registerResult = new MutableLiveData<>();
    /**
     * Null until sendVerificationcode runs, so every code check fails before that; each send
     * replaces the previous code.
     */
    private String verificationcode = null;

    ChangeViewModel(UserService userService) {
        this.userService = userService;
    }

    public LiveData<ChangeFormState> getRegisterFormState() {
        return registerFormState;
    }

    public LiveData<RegisterResult> getRegisterResult() {
        return registerResult;
    }

    public void sendVerificationcode(String phone) {
        verificationcode = VerificationCodeUtil.createRandom(true, 6);
        Log.e("发送验证码", phone);
        Map<String, Object> map = new HashMap<>();
        map.put("receiver", phone);
        map.put("content", verificationcode);

        JsonParser parser = new JsonParser();
        String json = "{}";
        // Parsing "{}" yields an empty JsonObject that receives the device fields.
        JsonObject rootObj = parser.parse(json).getAsJsonObject();
        rootObj.addProperty("brand", SystemUtil.getDeviceBrand());
        rootObj.addProperty("model", SystemUtil.getSystemModel());
        rootObj.addProperty("phoneVersion", SystemUtil.getSystemVersion());
        rootObj.addProperty("yhhAppVersion", SystemUtil.getAppVersionName(MyApplication.getInstance().getContext()));
        rootObj.addProperty("openid", SystemUtil.getIMEI(MyApplication.getInstance().getContext()));
        // telRemark holds the device object already serialized, so the request carries it as a
        // JSON string value rather than a nested object.
        map.put("telRemark", new Gson().toJson(rootObj));

        map.put("datasource", "APP找回密码");
        String json1 = new Gson().toJson(map);

        // FormBody.create here is the inherited RequestBody factory, so the body is the JSON text
        // with a JSON content type, not form fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json1);

        userService.sendSms(requestBody).compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext())).subscribe(new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                // Success only marks the response for a toast; no result is posted, so the screen
                // receives nothing when a code is sent.
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                }
            }

            @Override
            public void onFailure(NetworkException exception) {
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                    // A failure reaches the screen only when baseResponse is present, carrying the
                    // server's message.
                    registerResult.setValue(new RegisterResult(baseResponse.message));
                }
            }

            @Override
            protected boolean isShowToast() {
                return true;
            }
        });
    }

    public void register(String username, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserID", username);
        map.put("password", password);

        String json = new Gson().toJson(map);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        userService.changePassword(requestBody).compose(RxJavaHelper.observableIO2Main(MyApplication.getInstance().getContext())).subscribe(new BaseObserver<JsonObject>() {

            @Override
            public void onSuccess(JsonObject result) {
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                }
                // The reply goes through the login parser before success is posted.
                LoginViewModel.parseLoginResponse(result);
                Log.e(TAG, "register result：" + (result == null ? "" : result.toString()));
                registerResult.setValue(new RegisterResult(true));
            }

            @Override
            public void onFailure(NetworkException exception) {
                if (baseResponse != null) {
                    baseResponse.action = "toast";
                    registerResult.setValue(new RegisterResult(baseResponse.message));

                } else {
                    // Without a server response, the fixed failure text is posted instead.
                    registerResult.setValue(new RegisterResult("修改失败"));
                }
            }

            @Override
            protected boolean isShowToast() {
                return true;
            }
        });
    }

    public void registerDataChanged(String username, String password, String verificationcode) {
        // Checks run in order and stop at the first failure, so only one error is set; a bad
        // username hides any password or code error.
        if (!isUserNameValid(username)) {
            registerFormState.setValue(new ChangeFormState(R.string.invalid_username, null, null));
        } else if (!isPasswordValid(password)) {
            registerFormState.setValue(new ChangeFormState(null, R.string.invalid_password, null));
        } else if (!isVerificationCodeValid(verificationcode)) {
            registerFormState.setValue(new ChangeFormState(null, null, R.string.invalid_verificationcode));
        } else {
            registerFormState.setValue(new ChangeFormState(true));
        }
    }
    public void changeDataChanged(String password, String confirmPassword) {
        if (!isPasswordValid(password)) {
            registerFormState.setValue(new ChangeFormState(null, R.string.invalid_password,  null));
        } else if (!isPasswordValid(confirmPassword) || !TextUtils.equals(password, confirmPassword)) {
            // Reached only when the confirmation is long enough and equal to the password;
            // otherwise the branch above reports the same password error as the first check.
            registerFormState.setValue(new ChangeFormState(null, R.string.invalid_password,  null));
        } else {
            registerFormState.setValue(new ChangeFormState(true));
        }
    }
    private boolean isVerificationCodeValid(String code) {
        if (code == null) {
            return false;
        }
        if (verificationcode == null) {
            return false;
        }
        if (code.trim().isEmpty()) {
            return false;
        }
        // The comparison is exact and untrimmed: with a stored 123456, the input " 123456" fails
        // even though it passes the blank check.
        return TextUtils.equals(code, verificationcode);
    }

    private boolean isUserNameValid(String username) {
        if (username == null) {
            return false;
        }
        // A number written with a leading plus or space fails here, before the phone pattern is
        // tried.
        if (!username.startsWith("1")) {
            return false;
        }
        if (username.trim().isEmpty()) {
            return false;
        }
        return Patterns.PHONE.matcher(username).matches();
    }

    // Password must be longer than 5 characters after trimming
    private boolean isPasswordValid(String password) {
        // For example, "  abcde  " trims to five characters and fails, while "abcdef" passes.
        return password != null && password.trim().length() > 5;
    }
}
