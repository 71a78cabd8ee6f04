/*
 * Base observer for requests built by HttpRxObservable. It registers its Disposable in
 * RxActionManagerImpl under its tag, drives an optional loading indicator, and routes the outcome
 * to onSuccess or one of the onFail hooks. Loading is shown in onSubscribe and hidden in onNext or
 * onError; onComplete does nothing. An empty tag skips all registration, and isDisposed then
 * reports true.
 */
package com.teltero.api.net.rx.observer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teltero.api.net.http.exception.ApiException;
import com.teltero.api.net.http.exception.FactoryException;
import com.teltero.api.net.http.exception.ServerException;
import com.teltero.api.net.rx.listener.ILoadingListener;
import com.teltero.api.net.rx.manager.RxActionManagerImpl;

import toast.ToastUtils;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public abstract class HttpRxObserver<T> implements Observer<T> {

    private final ILoadingListener loadingListener;
    private final String mTag;
    private final boolean isShowProgress;

    /**
     * This is the only constructor open to subclasses, and it always enables the loading
     * indicator; the indicator still needs a non-null listener to appear.
     */
    protected HttpRxObserver(@NonNull String tag,ILoadingListener loadingListener) {
        this(tag, true,loadingListener);
    }

    private HttpRxObserver(String tag, boolean isShowProgress,ILoadingListener loadingListener) {
        this.mTag = tag;
        this.isShowProgress = isShowProgress;
        this.loadingListener = loadingListener;
    }

    /**
     * errorCode is ignored; the message is shown as a toast unchanged.
     */
    private void switchError(String errorCode, String errorString) {
        ToastUtils.show(errorString);
    }

    public String getError(String errorStr) {
        return errorStr.toLowerCase();
    }

    public String getTag() {
        return this.mTag;
    }

    /**
     * True for an empty tag, or when the manager holds no live entry for it, which includes after
     * onNext or onError has removed it.
     */
    public boolean isDisposed() {
        return TextUtils.isEmpty(mTag) || RxActionManagerImpl.getInstance().isDisposed(mTag);
    }


    /**
     * MAINTAIN001 and APP001 never toast, matching the codes for which ResponseFunc opens the
     * notification screen; any other code toasts only when needToast is true and the message is
     * non-empty.
     */
    public void isHTTPOk(String errorCode, String errorStr,Boolean needToast){
        if(!TextUtils.isEmpty(errorCode)){
            switch (errorCode) {
                case "MAINTAIN001":
                case "APP001":
                    return;
            }
        }

        if(!needToast) return;
        if(TextUtils.isEmpty(errorStr)) return;
        ToastUtils.show(errorStr);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().add(mTag, d);
        }
        if (isShowProgress && loadingListener!=null) {
            loadingListener.showLoading();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        if (isShowProgress && loadingListener!=null) {
            loadingListener.dismissLoading();
        }
        // After the first item the tag is dropped, so cancel(tag) no longer reaches this
        // subscription.
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
        }
        onSuccess(t);
    }

    @Override
    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
        if(!TextUtils.isEmpty(mTag)){
            RxActionManagerImpl.getInstance().remove(mTag);
        }
        if (isShowProgress && loadingListener!=null) {
            loadingListener.dismissLoading();
        }
        // An ApiException whose code contains DUPSUBERROR ends here with no callback and no toast;
        // any other ApiException gets onFail(Exception) and then a toast.
        if (e instanceof ApiException) {
            if( e!=null ){
                ApiException apiException = (ApiException) e;
                if(!TextUtils.isEmpty(apiException.getCode())&&apiException.getCode().contains("DUPSUBERROR")){
                    return;
                }
            }
            onFail((Exception) e);
            ApiException apiException = (ApiException) e;
            switchError(apiException.getCode(), e.getMessage());
        } else if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            onFail(serverException.getCode(), (Exception) e);
            isHTTPOk(serverException.getCode(), e.getMessage(),((ServerException)e).getNeedToast());
        }  else {
            onFail(FactoryException.analysisException(e));
        }
    }
    @Override
    public void onComplete() {
    }

    /**
     * 请求成功的时候回调
     *
     * @param t 返回数据
     */
    protected abstract void onSuccess(T t);

    /**
     * Empty by default; override it to receive the server code alongside the exception.
     */
    protected void onFail(String errorCode, Exception e) {

    }

    /**
     * 请求失败的时候回调
     *
     */
    protected void onFail(Exception e) {

    }

}
