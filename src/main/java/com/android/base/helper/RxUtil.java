package com.android.base.helper;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {
    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulerHelper() {
        Handler main = new Handler(Looper.getMainLooper());
        // Results are posted to the main looper, so a test must idle that looper to receive them.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.from(main::post));
    }
}
