/*
 * FrameLayout base that binds a presenter during construction, attaches itself as its view, and
 * detaches and clears it when the view is removed from the window.
 */
package com.teltero.api.base.wight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.teltero.api.base.wight.presenter.IBaseWightPresenter;

public abstract class IBaseFrameView<P extends IBaseWightPresenter> extends FrameLayout implements BaseWightView {

    P basePresenter;

    public IBaseFrameView(@NonNull Context context ) {
        super(context);
        this.basePresenter = bindPresenter();
        if (this.basePresenter != null) {
            this.basePresenter.attachView(this);
        }
    }

    protected abstract P bindPresenter();

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.basePresenter != null) {
            this.basePresenter.detachView();
        }
        // The presenter is cleared after the first detach and never bound again, so a view added
        // back to a window returns null from getPresenter.
        basePresenter = null;
    }

    public P getPresenter() {
        return basePresenter;
    }
}
