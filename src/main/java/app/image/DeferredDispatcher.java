/*
 * Forwards every dispatch call to either the unconfined dispatcher or a wrapped delegate, chosen
 * afresh on each call from the volatile flag e. Because all four overrides ask resolveDispatcher
 * at call time, one atomic write to e through stateUpdater moves all later dispatching over
 * together.
 */
package app.image;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import coroutinesupport.CoroutineContext;

public final class DeferredDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;
    // Updated through stateUpdater, which finds it by name; 1 means dispatch unconfined.
    public volatile int e;
    /**
     * newUpdater needs e to be a volatile int; renaming the field without changing this string
     * makes class loading fail.
     */
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "e");

    public DeferredDispatcher(CoroutineDispatcher delegate) {
        this.delegate = delegate;
        this.e = 1;
    }

    public final CoroutineDispatcher resolveDispatcher() {
        return stateUpdater.get(this) == 1 ? Dispatchers.getUnconfined() : this.delegate;
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        resolveDispatcher().dispatch(coroutineContext, runnable);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        resolveDispatcher().dispatchYield(coroutineContext, runnable);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        return resolveDispatcher().isDispatchNeeded(coroutineContext);
    }

    @Override // kotlinx.coroutines.CoroutineDispatcher
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        // The view comes from whichever dispatcher is current now, so it keeps using that one even
        // if e changes afterwards.
        return resolveDispatcher().limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
