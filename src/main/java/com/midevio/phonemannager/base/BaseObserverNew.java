package com.midevio.phonemannager.base;

import android.text.TextUtils;
import android.util.Log;

import com.midevio.phonemannager.data.BaseResponse;
import com.midevio.phonemannager.exception.NetworkException;
import com.midevio.phonemannager.util.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Like BaseObserver, but every non-zero code keeps its server action and message. Stream errors go
 * to a separate onError callback.
 */
public abstract class BaseObserverNew<T> implements Observer<BaseResponse<T>> {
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
        Log.e(TAG, "onNext: message = " + baseResponse.message + " ; code = " + baseResponse.code);
        if (baseResponse.code == 0) {
            if (baseResponse.data == null) {
                Log.e(TAG, "onNext: data is null");
                onFailure(new NetworkException(baseResponse.action, "data is null", 80000));
            } else {
                onSuccess(baseResponse.data);
            }
        } else {
            onFailure(new NetworkException(baseResponse.action, baseResponse.message, baseResponse.code));
        }

        // Called after success and failure alike.
        onAction(baseResponse.action, baseResponse.message);
    }

    @Override
    public void onError(Throwable e) {
        // Overload resolution picks the abstract onError(NetworkException), so this does not
        // recurse. The throwable's message is passed on with code -1.
        onError(new NetworkException("", e.getMessage(), -1));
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

    protected boolean isShowToast() {
        return false;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(NetworkException exception);

    public abstract void onFailure(NetworkException exception);
}
