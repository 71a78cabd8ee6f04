/*
 * SurfaceView base that declares the ISurfaceViewCallBack and IIQBVideoGestureListener interfaces
 * and manages a presenter. The presenter is bound and attached during construction, then detached
 * and set to null when the view leaves the window.
 */
package com.teltero.api.base.wight.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.teltero.api.base.wight.presenter.IBaseWightPresenter;

public abstract class IBaseSurfaceView<P extends IBaseWightPresenter> extends SurfaceView implements ISurfaceViewCallBack, IIQBVideoGestureListener, BaseWightView {

     P basePresenter;

    public IBaseSurfaceView(@NonNull Context context) {
        super(context);
         basePresenter = bindPresenter();
         if (basePresenter != null) {
              basePresenter.attachView(this);
         }
     }

     protected abstract P bindPresenter();

     @SuppressLint("MissingSuperCall")
     @Override
     protected void onDetachedFromWindow() {
          super.onDetachedFromWindow();
          if (basePresenter != null) {
               basePresenter.detachView();
          }
          // After this, getPresenter returns null, including for subclass code that runs after
          // detaching.
          basePresenter = null;
     }

     public P getPresenter() {
          return basePresenter;
     }
}
