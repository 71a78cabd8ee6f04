/*
 * Dagger Factory for SmartMessageWindowManager, which needs a logger and a CoroutineScope. get()
 * resolves both providers and builds a new manager on every call.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

public final class SmartMessageWindowManager_Factory implements Factory {
    /**
     * The scope comes from a provider, so its lifetime is set by whatever binding supplies it.
     * Each manager gets the scope that provider returns at the moment get() runs.
     */
    private final Factory coroutineScopeProvider;
    private final Factory loggerProvider;

    @Override
    public SmartMessageWindowManager get() {
        return newInstance((Logger) this.loggerProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get());
    }

    private SmartMessageWindowManager_Factory(Factory loggerProvider, Factory coroutineScopeProvider) {
        this.loggerProvider = loggerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static SmartMessageWindowManager_Factory create(Factory loggerProvider, Factory coroutineScopeProvider) {
        return new SmartMessageWindowManager_Factory(loggerProvider, coroutineScopeProvider);
    }

    public static SmartMessageWindowManager newInstance(Logger logger, CoroutineScope coroutineScope) {
        return new SmartMessageWindowManager(logger, coroutineScope);
    }
}
