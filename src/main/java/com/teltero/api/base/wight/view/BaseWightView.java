package com.teltero.api.base.wight.view;

/** A widget that owns a presenter (IBaseWightPresenter). */
public interface BaseWightView {
}
