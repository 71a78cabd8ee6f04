package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;

import g4.c_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Each get() returns a new manager bound to whatever coroutine scope its provider supplies at that
 * call. The logger comes before the scope, matching the constructor.
 */
public final class SmartMessageWindowManager_Factory implements c_2 {
    private final c_2 coroutineScopeProvider;
    private final c_2 loggerProvider;

    @Override
    public SmartMessageWindowManager get() {
        return newInstance((Logger) this.loggerProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get());
    }

    private SmartMessageWindowManager_Factory(c_2 loggerProvider, c_2 coroutineScopeProvider) {
        this.loggerProvider = loggerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static SmartMessageWindowManager_Factory create(c_2 loggerProvider, c_2 coroutineScopeProvider) {
        return new SmartMessageWindowManager_Factory(loggerProvider, coroutineScopeProvider);
    }

    public static SmartMessageWindowManager newInstance(Logger logger, CoroutineScope coroutineScope) {
        return new SmartMessageWindowManager(logger, coroutineScope);
    }
}
