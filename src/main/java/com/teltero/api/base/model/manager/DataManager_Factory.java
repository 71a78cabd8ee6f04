/*
 * Dagger-style provider that builds DataManager from five injected providers: thread pool, HTTP,
 * shared preference and database helpers, plus context. get builds a new DataManager on each call
 * and pulls a fresh value from every provider each time. create and newDataManager are static
 * entry points for building the factory or a DataManager directly.
 */
package com.teltero.api.base.model.manager;

import android.content.Context;

import com.teltero.api.dagger.helper.DataBaseHelper;
import com.teltero.api.dagger.helper.HttpHelper;
import com.teltero.api.dagger.helper.SharePreferenceHelper;
import com.teltero.api.dagger.helper.ThreadPoolHelper;

import javax.inject.Provider;

/**
 * Implements raw Provider, so get's DataManager return type is a covariant override, and callers
 * of the raw type see Object.
 */
public final class DataManager_Factory implements Provider {
     private final Provider<ThreadPoolHelper> threadPoolHelperProvider;
     private final Provider<HttpHelper> mHttpHelperProvider;
     private final Provider<SharePreferenceHelper> mSharePreferenceHelperProvider;
     private final Provider<DataBaseHelper> mDataBaseHelperProvider;
     private final Provider<Context> mContextProvider;

     public DataManager_Factory(Provider<ThreadPoolHelper> threadPoolHelperProvider, Provider<HttpHelper>
             mHttpHelperProvider, Provider<SharePreferenceHelper> mSharePreferenceHelperProvider, Provider<DataBaseHelper>
                                        mDataBaseHelperProvider, Provider<Context> mContextProvider) {
          // Providers are stored, not called, so no dependency is resolved until get runs.
          this.threadPoolHelperProvider = threadPoolHelperProvider;
          this.mHttpHelperProvider = mHttpHelperProvider;
          this.mSharePreferenceHelperProvider = mSharePreferenceHelperProvider;
          this.mDataBaseHelperProvider = mDataBaseHelperProvider;
          this.mContextProvider = mContextProvider;
     }

     public static DataManager_Factory create(Provider<ThreadPoolHelper> threadPoolHelperProvider, Provider<HttpHelper>
             mHttpHelperProvider, Provider<SharePreferenceHelper> mSharePreferenceHelperProvider, Provider<DataBaseHelper>
                                                   mDataBaseHelperProvider, Provider<Context> mContextProvider) {
          return new DataManager_Factory(threadPoolHelperProvider, mHttpHelperProvider, mSharePreferenceHelperProvider, mDataBaseHelperProvider, mContextProvider);
     }

     /**
      * Takes helpers that are already resolved and skips the providers; arguments go to the
      * DataManager constructor in the same order.
      */
     public static DataManager newDataManager(ThreadPoolHelper ThreadPoolHelper, HttpHelper httpHelper, SharePreferenceHelper SharePreferenceHelper, DataBaseHelper DataBaseHelper,
                                              Context context) {
          return new DataManager(ThreadPoolHelper, httpHelper, SharePreferenceHelper, DataBaseHelper, context);
     }

     @Override
     public DataManager get() {
          return new DataManager(threadPoolHelperProvider.get(), mHttpHelperProvider.get(), mSharePreferenceHelperProvider.get(), mDataBaseHelperProvider.get(),
                  mContextProvider.get());
     }
}
