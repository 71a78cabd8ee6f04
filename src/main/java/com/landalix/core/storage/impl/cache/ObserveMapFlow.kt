package com.landalix.core.storage.impl.cache

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps cache change events to typed values.
 *
 * Internal implementation detail used by [DefaultCacheManager.observe].
 */
internal class ObserveMapFlow(
    private val upstream: Flow<DefaultCacheManager.CacheChangeEvent>,
    private val manager: DefaultCacheManager,
    private val key: String,
    private val clazz: Class<Any>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collection gets its own mapping collector; clazz passes through so Put events are
        // read back with the requested type.
        upstream.collect(ObserveMapCollector(collector, manager, key, clazz))
    }
}
