package com.teltero.api.base.baseservice.presenter;

import com.teltero.api.base.baseservice.view.IBaseService;

/**
 * Presenter of a service: holds the service view while it is attached.
 */
public abstract class PresenterServiceCenter<V extends IBaseService> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
