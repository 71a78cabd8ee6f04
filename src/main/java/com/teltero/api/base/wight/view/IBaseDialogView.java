/*
 * Dialog base that binds a presenter in its constructor and attaches itself as the presenter's
 * view. dismiss detaches and clears the presenter, then calls the subclass onDestroy hook.
 */
package com.teltero.api.base.wight.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.teltero.api.base.wight.presenter.IBaseWightPresenter;
import com.teltero.src.widget.dialog.base.BaseAKDialog;

public abstract class IBaseDialogView<P extends IBaseWightPresenter> extends BaseAKDialog implements BaseWightView {

    P basePresenter;

    public IBaseDialogView(@NonNull Context context) {
        super(context);
        // bindPresenter runs inside the super constructor chain before subclass field
        // initializers, so it cannot read fields the subclass sets.
        this.basePresenter = bindPresenter();
        if (this.basePresenter != null) {
            this.basePresenter.attachView(this);
        }
    }

    protected abstract P bindPresenter();

    @Override
    public final void dismiss() {
        super.dismiss();
        if (this.basePresenter != null) {
            this.basePresenter.detachView();
        }
        basePresenter = null;
        onDestroy();
    }

    protected abstract void onDestroy();

    public P getPresenter() {
        return basePresenter;
    }
}
