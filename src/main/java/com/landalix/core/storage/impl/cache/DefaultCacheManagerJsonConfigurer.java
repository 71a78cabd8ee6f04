package com.landalix.core.storage.impl.cache;

import kotlinx.serialization.json.JsonBuilder;

import y4.c_2;

/**
 * Adapter that forwards its argument to DefaultCacheManager.configureJson. A non-JsonBuilder
 * argument throws ClassCastException.
 */
public final class DefaultCacheManagerJsonConfigurer implements c_2 {
    @Override
    public final Object invoke(Object arg) {
        return DefaultCacheManager.configureJson((JsonBuilder) arg);
    }
}
