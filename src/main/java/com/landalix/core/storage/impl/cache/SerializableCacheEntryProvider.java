/*
 * Kotlin Function0 that returns the serializer made by
 * DefaultCacheManager.SerializableCacheEntry.createSerializer() on each invoke.
 */
package com.landalix.core.storage.impl.cache;

import kotlin.jvm.functions.Function0;

public final class SerializableCacheEntryProvider implements Function0 {
    @Override
    public final Object invoke() {
        return DefaultCacheManager.SerializableCacheEntry.createSerializer();
    }
}
