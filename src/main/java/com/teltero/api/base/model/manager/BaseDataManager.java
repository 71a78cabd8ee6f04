/*
 * Base for data managers that forwards context, API service lookup, shared preferences and the
 * thread pool to a wrapped DataManager, so subclasses reach them through these getters.
 */
package com.teltero.api.base.model.manager;

import android.content.Context;

import com.teltero.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;
import com.teltero.api.dagger.helper.SharePreferenceHelper;

public abstract class BaseDataManager {

     /**
      * Set only in the constructor; if it is null, every getter throws NullPointerException.
      */
     private DataManager mDataManager;

     public BaseDataManager(DataManager dataManager) {
          mDataManager = dataManager;
     }

     public Context getContext() {
          return mDataManager.getContext();
     }

     public <S> S getService(Class<S> cls) {
          return mDataManager.getService(cls);
     }

     protected SharePreferenceHelper getSharePreferenceHelper() {
          return mDataManager.getSharePreferenceHelper();
     }

     public IThreadPoolExecutorProxy getThreadPoolManager() {
          return mDataManager.getProduce();
     }
}
