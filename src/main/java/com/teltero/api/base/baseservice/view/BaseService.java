/*
 * Service base on top of FrameService that, on every start command, runs the subclass hooks
 * initConfig and then initData before the platform's default handling, and offers no binding.
 */
package com.teltero.api.base.baseservice.view;

import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.teltero.api.base.baseservice.presenter.PresenterServiceCenter;

public abstract class BaseService<V extends IBaseService, P extends PresenterServiceCenter> extends FrameService<P, V> {

     @Override
     public void onCreate() {
          super.onCreate();
     }

     @Override
     public final void onStart(Intent intent, int startId) {
          super.onStart(intent, startId);
     }

     @Override
     public int onStartCommand(Intent intent, int flags, int startId) {
          // Both hooks run on each start command, not once per service, with initConfig always
          // first; intent can be null when the platform restarts a sticky service.
          initConfig(intent);
          initData();
          return super.onStartCommand(intent, flags, startId);
     }

     @Nullable
     @Override
     public IBinder onBind(Intent intent) {
          return null;
     }

     public void stopRecording(){
          
     }

     protected abstract void initConfig(Intent intent);

     protected abstract void initData();
}
