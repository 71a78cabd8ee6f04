package com.teltero.api.base.wight.presenter;

import com.teltero.api.base.wight.view.BaseWightView;

/**
 * The presenter of a self-contained widget (frame, relative layout, surface or dialog view): the
 * widget attaches itself when it is made and detaches when it leaves the window.
 */
public interface IBaseWightPresenter {
    void attachView(BaseWightView view);

    void detachView();
}
