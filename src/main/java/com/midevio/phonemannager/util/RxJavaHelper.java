package com.midevio.phonemannager.util;

import android.content.Context;

import com.midevio.phonemannager.data.BaseResponse;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Thread switching for the Retrofit calls.
 */
public class RxJavaHelper {

    private RxJavaHelper() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. When context is an
     * RxLifecycle component (an RxAppCompatActivity, for instance) the stream is also bound to
     * its lifecycle, so it stops when the screen goes away; with the application context it is
     * not bound.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(Context context) {
        return upstream -> {
            Observable<BaseResponse<T>> observable = upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            if (context instanceof LifecycleProvider) {
                observable = observable.compose(((LifecycleProvider<?>) context).<BaseResponse<T>>bindToLifecycle());
            }
            return observable;
        };
    }
}
