package com.teltero.api.ThreadPoolExecutor.Proxy;

import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.IThreadSender;

/**
 * What the data layer sees of the thread pool.
 */
public interface IThreadPoolExecutorProxy {
    void addThread(IThreadSender sender);

    void addThread(Runnable runnable);

    void shutdown();
}
