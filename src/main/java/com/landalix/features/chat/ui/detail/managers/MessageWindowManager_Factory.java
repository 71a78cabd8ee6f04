/*
 * Dagger Factory that builds a new MessageWindowManager, using a logger from its single provider,
 * on every get() call.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class MessageWindowManager_Factory implements Factory {
    private final Factory loggerProvider;

    @Override
    public MessageWindowManager get() {
        return newInstance((Logger) this.loggerProvider.get());
    }

    private MessageWindowManager_Factory(Factory loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    /**
     * The only way to obtain the factory, since its constructor is private.
     */
    public static MessageWindowManager_Factory create(Factory loggerProvider) {
        return new MessageWindowManager_Factory(loggerProvider);
    }

    public static MessageWindowManager newInstance(Logger logger) {
        return new MessageWindowManager(logger);
    }
}
