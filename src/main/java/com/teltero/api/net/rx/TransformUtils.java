/*
 * Reusable RxJava transformers that choose the threads an Observable subscribes and emits on.
 */
package com.teltero.api.net.rx;

import io.reactivex.ObservableTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TransformUtils {
    /**
     * Observable线程调度操作
     */
    public static <T> ObservableTransformer<T, T> allIo() {
        return upstream -> upstream.observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        // Work runs on the io pool and results reach observers on the Android main thread, where
        // UI may be touched.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
