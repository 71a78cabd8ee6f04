/*
 * Implements the thread-pool proxy interface by passing each call, unchanged, to one fixed-pool
 * provider that the constructor creates.
 */
package com.teltero.api.dagger.helper;

import com.teltero.api.ThreadPoolExecutor.Proxy.IThreadPoolExecutorProxy;
import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.IThreadSender;
import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorProvider.IThreadPoolExecutorProvider;
import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorProvider.ThreadPoolExecutorProviderImpl.FixedThreadPoolExecutorProviderImpl;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's thread pool, a fixed pool behind the proxy interface.
 */
@Singleton
public class ThreadPoolHelper implements IThreadPoolExecutorProxy {
    /**
     * Made once per helper, so all work queued through one helper instance runs on the same pool.
     */
    private final IThreadPoolExecutorProvider provider;

    @Inject
    ThreadPoolHelper() {
        provider = new FixedThreadPoolExecutorProviderImpl();
    }

    @Override
    public void addThread(IThreadSender sender) {
        provider.addThread(sender);
    }

    @Override
    public void addThread(Runnable runnable) {
        provider.addThread(runnable);
    }

    /**
     * Shuts down the shared provider; how later addThread calls behave then depends on that
     * provider.
     */
    @Override
    public void shutdown() {
        provider.shutdown();
    }
}
