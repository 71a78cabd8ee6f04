package com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorProvider;

import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.IThreadSender;

/**
 * Creates a thread pool and runs work on it.
 */
public interface IThreadPoolExecutorProvider {
    void shutdown();

    void addThread(IThreadSender sender);

    void addThread(Runnable runnable);

    void createThreadPool();
}
