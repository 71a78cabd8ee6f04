package com.landalix.core.storage.impl.cache;

import y4.a_2;

/**
 * No-argument adapter. Each invoke calls SerializableCacheEntry.createSerializer again.
 */
public final class SerializableCacheEntryProvider implements a_2 {
    @Override
    public final Object invoke() {
        return DefaultCacheManager.SerializableCacheEntry.createSerializer();
    }
}
