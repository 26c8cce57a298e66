package com.midevio.phonemannager.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.midevio.phonemannager.data.BaseResponse;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.util.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps a BaseResponse. Only code 0 with non-null data reaches onSuccess; every other case
 * reaches onFailure.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {
    private final String TAG = "BaseObserver";
    public static final String ACTION_TOAST = "toast";

    protected BaseResponse baseResponse = null;


    @Override
    public void onSubscribe(Disposable disposable) {
        Log.e(TAG, "onSubscribe");
    }

    @Override
    public void onNext(BaseResponse<T> baseResponse) {
        this.baseResponse = baseResponse;
        // Serializes the whole response with Gson on every emission, just for logging.
        Log.e(TAG, "onNext: baseResponse = " + new Gson().toJson(baseResponse));
        Log.e(TAG, "onNext: message = " + baseResponse.message + " ; code = " + baseResponse.code);
        // Code 0 alone is not success: null data fails with code 80000. Codes 401, 402, 403, 404
        // and 500 drop the server action and message and report code -1.
        if (baseResponse.code == 0) {
            if (baseResponse.data == null) {
                Log.e(TAG, "onNext: data is null");
                onFailure(new NetworkException(baseResponse.action, "data is null", 80000));
            } else {
                onSuccess(baseResponse.data);
            }
        } else if (baseResponse.code == 401
                || baseResponse.code == 402
                || baseResponse.code == 403
                || baseResponse.code == 404
                || baseResponse.code == 500) {
            //这些状态码统一提示网络异常
            onFailure(new NetworkException("", "网络异常，请稍后重试", -1));
        } else {
            //其他服务器错误
            onFailure(new NetworkException(baseResponse.action, baseResponse.message, baseResponse.code));
        }
        // Runs after onSuccess or onFailure for every response, whatever the code.
        onAction(baseResponse.action, baseResponse.message);
    }

    @Override
    public void onError(Throwable e) {
        // Every stream error becomes the same generic failure with code -1, and the throwable is
        // dropped.
        onFailure(new NetworkException("", "网络异常，请稍后重试", -1));
    }

    @Override
    public void onComplete() {
        Log.e(TAG, "onComplete");
    }

    public boolean isToast(String action) {
        return TextUtils.equals(action, ACTION_TOAST);
    }

    protected void onAction(String action, String msg) {
        if (isShowToast()) {
            showToast(action, msg);
        }
    }

    private void showToast(String action, String msg) {
        if (isToast(action)) {
            ToastUtils.showCenterToast(msg);
        }
    }

    /**
     * Toasts stay off unless a subclass overrides this. Even then they show only for action
     * "toast".
     */
    protected boolean isShowToast() {
        return false;
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(NetworkException exception);
}
