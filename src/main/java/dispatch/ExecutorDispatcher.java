/*
 * Wraps an ExecutorService so the same threads run plain Runnables and Kotlin coroutines, and
 * keeps a Handler bound to the main Looper for posting work to the main thread.
 */
package dispatch;

import app.support.Callback;

import concurrency.ServiceExecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorDispatcher {
    public final ServiceExecutor executor;
    public final CoroutineDispatcher dispatcher;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Callback mainCallback = new Callback(this, 2);

    public ExecutorDispatcher(ExecutorService service) {
        this.executor = new ServiceExecutor(service);
        // Coroutines dispatched here run on the same wrapped executor
        this.dispatcher = ExecutorsKt.from(this.executor);
    }

    /**
     * Forwards to the wrapped executor, the same one that backs dispatcher.
     */
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
