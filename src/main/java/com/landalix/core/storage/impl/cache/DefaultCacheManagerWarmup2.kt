package com.landalix.core.storage.impl.cache

import com.landalix.core.storage.api.CacheLevel

/**
 * Warms up the cache: every key that is not cached yet is loaded through [provider],
 * and non-null values are stored in memory and on disk.
 */
suspend fun DefaultCacheManager.warmupEntries(
    keys: List<String>,
    provider: suspend (String) -> Any?
) {
    // Keys already present are skipped, so provider runs only for missing keys, and null results
    // are never cached.
    keys.forEach { key ->
        if (!contains(key)) {
            val value = provider(key)
            if (value != null) {
                put(key, value, level = CacheLevel.MEMORY_DISK)
            }
        }
    }
}
