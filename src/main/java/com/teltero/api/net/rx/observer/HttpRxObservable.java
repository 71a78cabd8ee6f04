/*
 * Builds the standard request pipeline around a source Observable. ResponseFunc checks the
 * response code, onErrorResumeNext hands failures to ExceptionFunc, RetryWhenNetworkException
 * governs retries, and the ioToMain transformer is composed last. The overloads that take a
 * LifecycleOwner also wrap the result with AutoDispose, so the subscription is disposed at a
 * lifecycle event, ON_DESTROY unless the caller names another.
 */
package com.teltero.api.net.rx.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.teltero.api.net.rx.TransformUtils;
import com.teltero.api.net.rx.exception.ExceptionFunc;
import com.teltero.api.net.rx.exception.RetryWhenNetworkException;
import com.teltero.api.net.rx.response.ResponseFunc;
import com.teltero.been.base.HttpResponseBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

public class HttpRxObservable {
    private HttpRxObservable() {

    }

    /**
     * 有网络返回实体时使用 默认返回实体为HttpResponseBean基类
     *
     * @return HttpResponseBean
     */
    public static <T extends HttpResponseBean> Observable<T> getObservable(Observable<T> o) {
        // Order matters: the code check runs before onErrorResumeNext, so a ServerException thrown
        // by ResponseFunc also reaches ExceptionFunc, and retryWhen sits after both, seeing only
        // what that handling lets through.
        return o.map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain());
    }

    /**
     * 返回字符串时使用
     *
     * @return String
     */
    public static <T extends String> ObservableSubscribeProxy<T> getObservable2(Observable<T> o, LifecycleOwner owner) {
        // String responses skip ResponseFunc and ExceptionFunc because a String has no response
        // code; only retry, threading and disposal at ON_DESTROY apply.
        return o.retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * 有网络返回实体时使用 默认返回实体为HttpResponseBean基类 自动解绑RxJava绑定的Activity Frame周期
     *
     */
    public static <T extends HttpResponseBean> ObservableSubscribeProxy<T> getObservable(Observable<T> o, LifecycleOwner owner) {
        // Returns an AutoDispose proxy rather than an Observable, so callers subscribe through it
        // and the subscription ends when owner reaches ON_DESTROY.
        return o.map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }

    /**
     * 有网络返回实体时使用 默认返回实体为HttpResponseBean基类 自动解绑RxJava绑定的Activity Frame周期
     */
    public static <T extends HttpResponseBean> ObservableSubscribeProxy<T> getObservable(Observable<T> o, LifecycleOwner owner, Lifecycle.Event event) {
        // Same as the overload above, but the caller picks the disposal event, for example
        // Lifecycle.Event.ON_PAUSE.
        return o.map(new ResponseFunc<T>())
                .onErrorResumeNext(new ExceptionFunc<T>())
                .retryWhen(new RetryWhenNetworkException())
                .compose(TransformUtils.<T>ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, event)));
    }
}
