package com.landalix.core.storage.impl.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits cache change events filtered to a specific [key].
 *
 * Emitted instances are created by [DefaultCacheManager.observe] and can be collected
 * to receive only [DefaultCacheManager.CacheChangeEvent.Put] and
 * [DefaultCacheManager.CacheChangeEvent.Remove] events matching the specified [key].
 */
internal class ObserveFilterFlow(
    private val upstream: Flow<DefaultCacheManager.CacheChangeEvent>,
    private val key: String
) : Flow<DefaultCacheManager.CacheChangeEvent> {

    override suspend fun collect(collector: FlowCollector<DefaultCacheManager.CacheChangeEvent>) {
        // Each collection wraps the downstream collector in a fresh filter and collects upstream
        // again, so concurrent collectors filter independently.
        upstream.collect(ObserveFilterCollector<DefaultCacheManager.CacheChangeEvent>(collector, key))
    }
}
