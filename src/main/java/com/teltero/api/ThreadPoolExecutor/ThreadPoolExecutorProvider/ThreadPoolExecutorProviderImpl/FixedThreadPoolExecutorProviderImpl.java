/*
 * Runs submitted tasks on a single pool of three worker threads, which the constructor builds.
 * Tasks beyond three wait in the pool's queue until a thread is free.
 */
package com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorProvider.ThreadPoolExecutorProviderImpl;

import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorMsgSender.IThreadSender;
import com.teltero.api.ThreadPoolExecutor.ThreadPoolExecutorProvider.IThreadPoolExecutorProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FixedThreadPoolExecutorProviderImpl implements IThreadPoolExecutorProvider {
    private ExecutorService executorService;

    public FixedThreadPoolExecutorProviderImpl(){
        createThreadPool();
    }

    @Override
    public void shutdown() {
        // After shutdown the executor rejects further addThread calls, unless createThreadPool is
        // called again to replace it.
        executorService.shutdown();
    }

    @Override
    public void addThread(IThreadSender sender) {
        executorService.submit(sender);
    }

    @Override
    public void addThread(Runnable runnable) {
        executorService.submit(runnable);
    }

    @Override
    public void createThreadPool() {
        executorService = Executors.newFixedThreadPool(3);
    }

    public void resetThread(Runnable runnable){

    }
}
