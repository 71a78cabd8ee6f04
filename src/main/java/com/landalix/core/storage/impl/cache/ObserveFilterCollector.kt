package com.landalix.core.storage.impl.cache

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that only forwards cache change events matching a specific [key].
 *
 * Created internally by [ObserveFilterFlow] to filter events down to a single key.
 */
internal class ObserveFilterCollector<T>(
    private val collector: FlowCollector<DefaultCacheManager.CacheChangeEvent>,
    private val key: String
) : FlowCollector<DefaultCacheManager.CacheChangeEvent> {

    /**
     * The when has no else branch, so a new CacheChangeEvent subtype will not compile here until
     * it gets its own key check.
     */
    override suspend fun emit(value: DefaultCacheManager.CacheChangeEvent) {
        // Filter events to only forward ones for the specified key.
        // Returns without emitting if the event doesn't match.
        val matches = when (value) {
            is DefaultCacheManager.CacheChangeEvent.Put -> value.key == key
            is DefaultCacheManager.CacheChangeEvent.Remove -> value.key == key
        }
        // Non-matching events are dropped, not buffered or counted.
        if (matches) {
            collector.emit(value)
        }
    }
}
