package com.landalix.core.storage.impl.cache

import com.landalix.core.storage.api.CacheHitType
import com.landalix.core.storage.api.CacheLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Action class for putting a cached item.
 */
internal class PutAction(
    private val ttl: Duration?,
    private val key: String,
    private val value: Any,
    private val cacheLevel: CacheLevel,
    private val manager: DefaultCacheManager
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Measure operation duration for logging
        val startTime = System.currentTimeMillis()
        // A null ttl leaves expiresAt null, meaning no expiry; for example, a 5 minute ttl at time
        // T gives T + 300000 ms.
        val expiresAt = ttl?.let { System.currentTimeMillis() + it.inWholeMilliseconds }
        val entry = DefaultCacheManager.CacheEntry(
            key = key,
            value = value,
            timestamp = System.currentTimeMillis(),
            expiresAt = expiresAt,
            cacheLevel = cacheLevel,
            size = manager.estimateSize(value)
        )

        // Memory and disk writes happen under the manager's mutex
        manager.mutex.withLock {
            // Store in memory if requested; without a config nothing is stored at all
            when (cacheLevel) {
                CacheLevel.MEMORY_ONLY, CacheLevel.MEMORY_DISK -> {
                    val config = manager.config ?: return@withLock
                    // Capacity is made for the new entry's size before it is inserted.
                    manager.ensureMemoryCapacity(entry.size, config.memoryMaxSize)
                    manager.memoryCache[key] = entry
                    manager.accessOrder[key] = System.currentTimeMillis()
                }
                CacheLevel.DISK_ONLY -> {}
            }

            // Store on disk if requested
            if (cacheLevel == CacheLevel.DISK_ONLY || cacheLevel == CacheLevel.MEMORY_DISK) {
                // The disk write stays inside the lock, so puts sharing this mutex cannot
                // interleave their memory and disk writes.
                manager.saveToDisk(key, entry)
            }
        }

        // Emit change event to observers
        manager.cacheChangeFlow.emit(DefaultCacheManager.CacheChangeEvent.Put(key, value.javaClass))

        // The event and the HIT log run after the lock in every case, including when a missing
        // config stored nothing.
        val duration = (System.currentTimeMillis() - startTime).milliseconds
        manager.firebase.logCacheOperation("put", cacheLevel, CacheHitType.HIT, duration, entry.size)
    }
}
