/*
 * Adapts DefaultCacheManager.configureJson to a Kotlin Function1: invoke casts its argument to
 * JsonBuilder and returns whatever configureJson returns.
 */
package com.landalix.core.storage.impl.cache;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.functions.Function1;

public final class DefaultCacheManagerJsonConfigurer implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        return DefaultCacheManager.configureJson((JsonBuilder) arg);
    }
}
