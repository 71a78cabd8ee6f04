package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;

import g4.c_2;

/**
 * The only dependency is the logger. Each get() returns a new MessageWindowManager.
 */
public final class MessageWindowManager_Factory implements c_2 {
    private final c_2 loggerProvider;

    @Override
    public MessageWindowManager get() {
        return newInstance((Logger) this.loggerProvider.get());
    }

    private MessageWindowManager_Factory(c_2 loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    public static MessageWindowManager_Factory create(c_2 loggerProvider) {
        return new MessageWindowManager_Factory(loggerProvider);
    }

    public static MessageWindowManager newInstance(Logger logger) {
        return new MessageWindowManager(logger);
    }
}
