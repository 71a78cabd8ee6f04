/*
 * Supplies MessageIdGenerator objects for dependency injection: create() hands out one shared
 * factory, and every get() builds a new generator with no arguments.
 */
package com.landalix.features.chat.domain.utils;

import dagger.internal.Factory;

public final class MessageIdGenerator_Factory implements Factory {
    @Override
    public MessageIdGenerator get() {
        return newInstance();
    }

    public static MessageIdGenerator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageIdGenerator newInstance() {
        return new MessageIdGenerator();
    }

    /**
     * Holder idiom: INSTANCE is built on first use of this class, which happens inside create().
     */
    public static final class InstanceHolder {
        static final MessageIdGenerator_Factory INSTANCE = new MessageIdGenerator_Factory();

        private InstanceHolder() {}
    }
}
