/*
 * Stores each map entry in the cache through the manager's put, giving every entry the same ttl
 * and cache level.
 */
package com.landalix.core.storage.impl.cache

import com.landalix.core.storage.api.CacheLevel
import kotlinx.coroutines.CoroutineScope
import kotlin.time.Duration

/**
 * Action class for putting multiple cached items at once.
 */
internal class PutAllAction(
    private val data: Map<String, Any>,
    private val manager: DefaultCacheManager,
    private val ttl: Duration?,
    private val cacheLevel: CacheLevel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // One put call per entry, in the map's iteration order; an empty map writes nothing.
        data.forEach { (key, value) ->
            manager.put(key, value, ttl, cacheLevel)
        }
    }
}
