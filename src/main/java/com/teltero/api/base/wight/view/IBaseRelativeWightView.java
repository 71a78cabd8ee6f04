/*
 * RelativeLayout base with the same presenter lifecycle as IBaseFrameView: bound and attached in
 * the constructor, detached and set to null in onDetachedFromWindow.
 */
package com.teltero.api.base.wight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import com.teltero.api.base.wight.presenter.IBaseWightPresenter;

public abstract class IBaseRelativeWightView<P extends IBaseWightPresenter> extends RelativeLayout implements BaseWightView {

    P basePresenter;

    public IBaseRelativeWightView(Context context) {
        super(context);
        // This runs before subclass field initializers, so bindPresenter cannot read fields set by
        // the subclass.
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
        basePresenter = null;
    }

    public P getPresenter() {
        return basePresenter;
    }
}
