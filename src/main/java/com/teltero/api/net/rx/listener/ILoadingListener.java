package com.teltero.api.net.rx.listener;

/**
 * A screen that shows progress while a request runs.
 */
public interface ILoadingListener {
    void showLoading();

    void dismissLoading();
}
