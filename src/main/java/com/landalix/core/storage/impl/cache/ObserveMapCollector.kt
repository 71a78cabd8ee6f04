package com.landalix.core.storage.impl.cache

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps cache change events to typed values.
 *
 * When receiving an event:
 * - For [DefaultCacheManager.CacheChangeEvent.Put]: retrieves and emits the current value from cache
 * - For [DefaultCacheManager.CacheChangeEvent.Remove]: emits `null` to indicate removal
 *
 * Created internally by [ObserveMapFlow] to transform events to typed values.
 */
internal class ObserveMapCollector(
    private val collector: FlowCollector<Any?>,
    private val manager: DefaultCacheManager,
    private val key: String,
    private val clazz: Class<Any>
) : FlowCollector<DefaultCacheManager.CacheChangeEvent> {

    /**
     * A Put event carries no value, so the value is read back from the cache at delivery time and
     * may already reflect a later write than the one that fired this event.
     */
    override suspend fun emit(value: DefaultCacheManager.CacheChangeEvent) {
        // Map the event to a value: fetch the cached value for Put events,
        // or emit null for Remove events.
        val mapped = when (value) {
            is DefaultCacheManager.CacheChangeEvent.Put -> manager.get(key, clazz)
            is DefaultCacheManager.CacheChangeEvent.Remove -> null
        }
        collector.emit(mapped)
    }
}
