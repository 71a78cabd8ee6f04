/*
 * Holds the app's thread-pool, HTTP, preference and database helpers and a Context, all handed in
 * by Dagger through the @Inject constructor, and returns them through getters. Because of
 * @Singleton, a singleton-scoped component keeps one instance.
 */
package com.teltero.api.base.model.manager;

import android.content.Context;

import com.teltero.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;
import com.teltero.api.dagger.helper.DataBaseHelper;
import com.teltero.api.dagger.helper.HttpHelper;
import com.teltero.api.dagger.helper.SharePreferenceHelper;
import com.teltero.api.dagger.helper.ThreadPoolHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One place for the app's data sources: thread pool, HTTP services, preferences, database.
 */
@Singleton
public class DataManager {
    private final ThreadPoolHelper mThreadPoolHelper;
    private final HttpHelper mHttpHelper;
    private final SharePreferenceHelper mSharePreferenceHelper;
    private final DataBaseHelper mDataBaseHelper;
    private final Context mContext;

    /**
     * Dagger calls this constructor and must have a binding for each of the five parameter types.
     */
    @Inject
    public DataManager(ThreadPoolHelper threadPoolHelper, HttpHelper httpHelper, SharePreferenceHelper sharePreferenceHelper,
                       DataBaseHelper dataBaseHelper, Context context) {
        mThreadPoolHelper = threadPoolHelper;
        mHttpHelper = httpHelper;
        mSharePreferenceHelper = sharePreferenceHelper;
        mDataBaseHelper = dataBaseHelper;
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the thread-pool helper typed as IThreadPoolExecutorProxy, so callers see only that
     * interface.
     */
    public IThreadPoolExecutorProxy getProduce() {
        return mThreadPoolHelper;
    }

    /**
     * S ties the result to the class argument, so getService(X.class) returns an X with no cast;
     * HttpHelper creates it.
     */
    public <S> S getService(Class<S> cls) {
        return mHttpHelper.getService(cls);
    }

    public SharePreferenceHelper getSharePreferenceHelper() {
        return mSharePreferenceHelper;
    }

    public DataBaseHelper getDataBaseHelper() {
        return mDataBaseHelper;
    }
}
