/*
 * Holds at most one presenter per service and creates it lazily with createPresenter. getPresenter
 * may create it before onCreate; onCreate then reuses that instance and attaches the service as
 * its view. onDestroy detaches it and drops the reference.
 */
package com.teltero.api.base.baseservice.view;

import android.app.Service;

import com.teltero.api.base.baseservice.presenter.PresenterServiceCenter;

public abstract class FrameService<P extends PresenterServiceCenter, V extends IBaseService> extends Service {

     private P presenter;

     public P getPresenter(){
          if (presenter==null){
               presenter=createPresenter();
          }
          return presenter;
     }

     @Override
     public void onCreate() {
          super.onCreate();
          if (presenter==null){
               presenter=createPresenter();
          }
          if (presenter!=null){
               // The cast throws ClassCastException unless the concrete service also implements
               // IBaseService, which the V type parameter does not enforce.
               presenter.attachView((IBaseService) this);
          }
     }

     @Override
     public void onDestroy() {
          super.onDestroy();
          if(presenter!=null){
               presenter.detachView();
               presenter=null;
          }
     }

     public abstract P createPresenter();

     public FrameService getServiceContext() {
          return this;
     }
}
