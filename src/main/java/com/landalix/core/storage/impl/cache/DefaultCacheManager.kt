/*
 * Keeps key/value entries in a concurrent in-memory map and, depending on each entry's CacheLevel,
 * also as JSON files in an "app_cache" folder under the app cache directory. put writes to one or
 * both tiers, and get checks memory first, then disk, copying MEMORY_DISK entries back into memory
 * when there is room. One Mutex guards the map, the access-time map used for least-recently-used
 * eviction, and the file reads and writes, so each public operation does its work as one locked
 * step on the IO dispatcher. initialize must run before any call that touches disk, because it
 * assigns the lateinit directory and the config that enables eviction and size limits. put and
 * single-key remove emit events on a shared flow, which observe filters by key and turns into
 * fresh get results.
 */
package com.landalix.core.storage.impl.cache

import android.content.Context
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.storage.api.CacheConfig
import com.landalix.core.storage.api.CacheHitType
import com.landalix.core.storage.api.CacheInfo
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.CacheSerializer
import com.landalix.core.storage.api.CacheStats
import com.landalix.core.storage.api.CacheUsage
import com.landalix.core.storage.api.StorageFirebaseIntegration
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Default implementation of [CacheManager] using in-memory cache with optional disk persistence
 *
 * This implementation provides:
 * - Two-level caching (Memory + Disk)
 * - LRU (Least Recently Used) eviction policy
 * - Automatic expiration
 * - Thread-safe operations with Mutex
 * - JSON serialization for disk storage
 * - Firebase integration for cache analytics
 *
 * @property context Android application context
 * @property firebase Firebase integration for analytics and logging
 *
 * @see CacheManager
 */
@Singleton
class DefaultCacheManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val firebase: StorageFirebaseIntegration,
    private val cacheSerializer: CacheSerializer,
    private val logger: Logger
) : CacheManager {

    /**
     * On-disk form of one entry. CacheSerializer first turns the value into valueJson plus
     * valueType, and this wrapper is then encoded once more with the class's Json instance.
     * valueType defaults to "Unknown", so a file without that field still decodes.
     */
    @Serializable
    private data class SerializableCacheEntry(
        val key: String,
        val valueJson: String,
        val valueClassName: String,
        val valueType: String = "Unknown",
        val createdAt: Long,
        val lastAccessedAt: Long,
        val expiresAt: Long?,
        val cacheLevel: CacheLevel,
        val size: Long,
        val hitCount: Long
    )

    // region Private Cache Entry

    private data class CacheEntry(
        val key: String,
        val value: Any,
        val createdAt: Long,
        var lastAccessedAt: Long = createdAt,
        val expiresAt: Long? = null,
        val cacheLevel: CacheLevel,
        val size: Long,
        var hitCount: Long = 0
    ) {
        /**
         * A null expiresAt means the entry never expires. The test is strictly greater-than: an
         * entry put at 1000 with a 500 ms ttl has expiresAt 1500, is still live at 1500 and is
         * expired at 1501.
         */
        fun isExpired(): Boolean = expiresAt?.let { System.currentTimeMillis() > it } ?: false
    }

    // endregion

    // region Private Properties

    private val memoryCache = ConcurrentHashMap<String, CacheEntry>()
    /**
     * Maps each memory key to its last access time in millis. Eviction scans this map for the
     * smallest value rather than using the map's insertion order. It is a plain LinkedHashMap, and
     * every read and write of it happens while the mutex is held.
     */
    private val accessOrder = LinkedHashMap<String, Long>() // LRU tracking
    /**
     * Stays null until initialize and becomes null again after shutdown. While it is null, put
     * skips eviction, get skips promotion, and the reported max sizes are 0.
     */
    private var config: CacheConfig? = null
    /**
     * Coroutine Mutex, which is not reentrant. For that reason putAll, getOrPut, warmup and
     * observe call the locking public methods without holding the lock themselves.
     */
    private val mutex = Mutex()
    /**
     * Assigned only in initialize. Disk calls made before that throw
     * UninitializedPropertyAccessException, except inside loadFromDisk and saveToDisk, where the
     * catch turns it into a logged warning.
     */
    private lateinit var diskCacheDir: File
    /**
     * Has no replay and no buffer. emit suspends until every current collector has taken the
     * event, and with no collectors the event is dropped, so observers only see changes made after
     * they subscribe.
     */
    private val cacheChangeFlow = MutableSharedFlow<CacheChangeEvent>()
    /**
     * Lets files that carry fields not declared in SerializableCacheEntry still decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    // endregion

    // region Public Methods - Basic Operations

    override suspend fun <T : Any> put(key: String, value: T, ttl: Duration?, cacheLevel: CacheLevel) {
        withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // With no ttl the entry never expires. With a 5-minute ttl at now = 1_000, expiresAt
            // is 301_000.
            val expiresAt = ttl?.let { now + it.inWholeMilliseconds }
            // The size estimate is computed before taking the lock. The same number is used for
            // eviction and stored on the entry.
            val size = estimateSize(value)

            // Eviction, the memory insert and the disk write happen under one lock. The change
            // event is emitted only after the lock is released: observe collectors call get, which
            // needs this same Mutex, so emitting while holding it could wait on a collector that
            // is itself waiting for the lock.
            mutex.withLock {
                // Check capacity
                when (cacheLevel) {
                    // Evicts the least recently used entries until the new estimate fits, then
                    // stores the entry with hitCount 0. An existing entry under the same key still
                    // counts toward the current total during eviction, and it may itself be
                    // evicted before being replaced.
                    CacheLevel.MEMORY_ONLY, CacheLevel.MEMORY_DISK -> {
                        config?.let { ensureMemoryCapacity(size, it.memoryMaxSize) }
                        memoryCache[key] = CacheEntry(key, value, now, now, expiresAt, cacheLevel, size)
                        accessOrder[key] = now
                    }
                    // Dropping the memory copy makes a later get read the new file instead of an
                    // older value still held in memory.
                    CacheLevel.DISK_ONLY -> {
                        // Disk-only operations handled below
                        memoryCache.remove(key)
                        accessOrder.remove(key)
                    }
                }

                // MEMORY_DISK writes both tiers. A failed disk write is only logged, so put still
                // completes and the memory copy stays.
                if (cacheLevel == CacheLevel.DISK_ONLY || cacheLevel == CacheLevel.MEMORY_DISK) {
                    saveToDisk(key, CacheEntry(key, value, now, now, expiresAt, cacheLevel, size))
                }

            }

            // Emit change event
            cacheChangeFlow.emit(CacheChangeEvent.Put(key, value::class.java))
        }
    }

    /**
     * The cast to T is unchecked under erasure. A memory hit returns the stored value whatever
     * clazz is, so a type mismatch shows up as a ClassCastException where the caller uses the
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun <T : Any> get(key: String, clazz: Class<T>): T? {
        return withContext(Dispatchers.IO) {
            // The timing covers the wait for the lock as well as the lookup itself.
            val startTime = System.currentTimeMillis()
            var cacheHitType = CacheHitType.MISS

            val result: T? = mutex.withLock {
                // Check memory first
                val memoryEntry = memoryCache[key]
                // An expired memory entry is not removed here. The lookup simply falls through to
                // the disk copy.
                if (memoryEntry != null && !memoryEntry.isExpired()) {
                    // Update access time for LRU
                    memoryEntry.lastAccessedAt = System.currentTimeMillis()
                    // hitCount and lastAccessedAt change only on the memory entry. The disk file
                    // keeps the values it had when it was written.
                    memoryEntry.hitCount++
                    accessOrder[key] = System.currentTimeMillis()

                    cacheHitType = CacheHitType.HIT
                    memoryEntry.value as T
                } else {
                    // Check disk if memory miss
                    val diskEntry = loadFromDisk(key, clazz)

                    // The stored key is compared because getDiskCacheFile maps every character
                    // outside [a-zA-Z0-9.-] to '_'. This means "a/b" and "a_b" share one file, and
                    // a mismatch is treated as a miss.
                    if (diskEntry == null || diskEntry.isExpired() || diskEntry.key != key) {
                        null
                    } else {
                        // Promote to memory cache if configured
                        val config = config
                        // Promotion happens only for MEMORY_DISK entries, and only while the map's
                        // entry count is below memoryMaxSize. Nothing is evicted to make room, and
                        // a promoted entry keeps the hitCount and timestamps read from disk.
                        if (diskEntry.cacheLevel == CacheLevel.MEMORY_DISK && config != null) {
                            if (memoryCache.size < config.memoryMaxSize) {
                                memoryCache[key] = diskEntry
                                accessOrder[key] = System.currentTimeMillis()
                            }
                        }

                        // A disk hit is reported as HIT, just like a memory hit.
                        cacheHitType = CacheHitType.HIT
                        diskEntry.value as T
                    }
                }
            }

            // Log cache operation
            val duration = (System.currentTimeMillis() - startTime).milliseconds
            // Logged outside the lock, with MEMORY_DISK as the level whichever tier answered. The
            // data size is estimated again from the returned value.
            firebase.logCacheOperation(
                operation = "get",
                cacheLevel = CacheLevel.MEMORY_DISK,
                hitOrMiss = cacheHitType,
                duration = duration,
                dataSize = if (result != null) estimateSize(result) else 0L
            )
            result
        }
    }

    /**
     * Any null from get, whether a miss, an expired entry or a failed decode, yields defaultValue,
     * and nothing is written to the cache.
     */
    override suspend fun <T : Any> get(key: String, defaultValue: T, clazz: Class<T>): T {
        return get(key, clazz) ?: defaultValue
    }

    /**
     * Removes the key from both tiers under one lock. A file that does not exist is skipped.
     */
    override suspend fun remove(key: String) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                memoryCache.remove(key)
                accessOrder.remove(key)
                getDiskCacheFile(key).takeIf { it.exists() }?.delete()
            }
            cacheChangeFlow.emit(CacheChangeEvent.Remove(key))
        }
    }

    /**
     * All keys are removed during one hold of the lock, so no other cache operation runs between
     * them.
     */
    override suspend fun remove(keys: List<String>) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                keys.forEach { key ->
                    memoryCache.remove(key)
                    accessOrder.remove(key)
                    getDiskCacheFile(key).takeIf { it.exists() }?.delete()
                }
            }
        }
    }

    /**
     * Candidates come from a snapshot of the memory keys; toList allows removing from the map
     * while iterating. The file for each matched key is deleted along with it.
     */
    override suspend fun removeByPrefix(keyPrefix: String) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                memoryCache.keys.toList().forEach { key ->
                    if (key.startsWith(keyPrefix)) {
                        memoryCache.remove(key)
                        accessOrder.remove(key)
                        getDiskCacheFile(key).takeIf { it.exists() }?.delete()
                    }
                }
            }
        }
    }

    /**
     * Each put takes the lock on its own, so other operations can interleave. If a put throws, the
     * keys before it stay stored.
     */
    override suspend fun <T : Any> putAll(data: Map<String, T>, ttl: Duration?, cacheLevel: CacheLevel) {
        withContext(Dispatchers.IO) {
            data.forEach { (key, value) ->
                put(key, value, ttl, cacheLevel)
            }
        }
    }

    /**
     * Returns true for an unexpired memory entry, or whenever a file exists for the sanitized key.
     * The file's expiry and whether it decodes are not checked.
     */
    override suspend fun contains(key: String): Boolean {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                val memoryEntry = memoryCache[key]
                memoryEntry?.isExpired() == false || getDiskCacheFile(key).exists()
            }
        }
    }

    /**
     * Disk keys are file names without ".cache", that is, sanitized keys: "a/b" is listed as
     * "a_b". The union for MEMORY_DISK or null therefore deduplicates only keys that are spelled
     * the same in both tiers.
     */
    override suspend fun getAllKeys(cacheLevel: CacheLevel?): Set<String> {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                when (cacheLevel) {
                    CacheLevel.MEMORY_ONLY -> memoryCache.keys.toSet()
                    CacheLevel.DISK_ONLY -> getDiskCacheKeys()
                    CacheLevel.MEMORY_DISK, null -> memoryCache.keys.toSet() + getDiskCacheKeys()
                }
            }
        }
    }

    /**
     * Looks in memory first, then decodes the file with Any as the target class. An undecodable
     * file gives null, while expired entries are still reported, with isExpired true.
     */
    override suspend fun getCacheInfo(key: String): CacheInfo? {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                val entry = memoryCache[key] ?: loadFromDisk(key, Any::class.java) ?: return@withLock null
                CacheInfo(
                    key = key,
                    size = entry.size,
                    createdAt = entry.createdAt,
                    lastAccessedAt = entry.lastAccessedAt,
                    expiresAt = entry.expiresAt,
                    cacheLevel = entry.cacheLevel,
                    hitCount = entry.hitCount,
                    isExpired = entry.isExpired()
                )
            }
        }
    }

    override suspend fun <T : Any> getOrPut(
        key: String,
        ttl: Duration?,
        cacheLevel: CacheLevel,
        clazz: Class<T>,
        provider: suspend () -> T
    ): T {
        return withContext(Dispatchers.IO) {
            // get and put lock separately, so concurrent callers on the same missing key can each
            // run provider, and the last put stays. If provider throws, the exception propagates
            // and nothing is stored.
            return@withContext get(key, clazz) ?: provider().also {
                put(key, it, ttl, cacheLevel)
            }
        }
    }

    // endregion

    // region Public Methods - Cache Management

    override suspend fun getStats(): CacheStats {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                // Memory hits are summed from the live entries' hitCount, so hits recorded on
                // evicted or removed entries drop out of the total. Misses and evictions are
                // reported as 0.
                val memoryStats = CacheStats.LevelStats(
                    entryCount = memoryCache.size.toLong(),
                    totalSize = memoryCache.values.sumOf { it.size },
                    maxSize = config?.memoryMaxSize ?: 0L,
                    hits = memoryCache.values.sumOf { it.hitCount },
                    misses = 0,
                    evictions = 0
                )

                // Disk hits and misses are 0, so the totals below come from memory alone.
                val diskStats = calculateDiskStats()

                // hitRate is total hits divided by hits plus misses, for example 30 / (30 + 10) =
                // 0.75. When that denominator is 0, it returns 0.0 instead of dividing by zero.
                CacheStats(
                    memoryStats = memoryStats,
                    diskStats = diskStats,
                    totalHits = memoryStats.hits + diskStats.hits,
                    totalMisses = memoryStats.misses + diskStats.misses,
                    hitRate = if (memoryStats.hits + memoryStats.misses + diskStats.hits + diskStats.misses > 0) {
                        (memoryStats.hits + diskStats.hits).toDouble() /
                        (memoryStats.hits + memoryStats.misses + diskStats.hits + diskStats.misses)
                    } else 0.0
                )
            }
        }
    }

    /**
     * Adds memory removals to disk file deletions. For MEMORY_DISK or null, an expired entry
     * present in both tiers counts twice.
     */
    override suspend fun cleanupExpired(cacheLevel: CacheLevel?): Int {
        return withContext(Dispatchers.IO) {
            var cleanedCount = 0
            mutex.withLock {
                if (cacheLevel == null || cacheLevel == CacheLevel.MEMORY_ONLY || cacheLevel == CacheLevel.MEMORY_DISK) {
                    // Expired keys are collected first and removed afterwards, so the map is not
                    // changed while the filter is still running.
                    val expiredKeys = memoryCache.entries
                        .filter { it.value.isExpired() }
                        .map { it.key }
                    expiredKeys.forEach {
                        memoryCache.remove(it)
                        accessOrder.remove(it)
                    }
                    cleanedCount += expiredKeys.size
                }

                if (cacheLevel == null || cacheLevel == CacheLevel.DISK_ONLY || cacheLevel == CacheLevel.MEMORY_DISK) {
                    // Every disk file is read and decoded while the lock is held.
                    cleanedCount += cleanupExpiredDiskCache()
                }
            }
            cleanedCount
        }
    }

    /**
     * A null level is treated like MEMORY_DISK, which clears both tiers.
     */
    override suspend fun clear(cacheLevel: CacheLevel?) {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                when (cacheLevel) {
                    CacheLevel.MEMORY_ONLY -> {
                        memoryCache.clear()
                        accessOrder.clear()
                    }
                    CacheLevel.DISK_ONLY -> {
                        clearDiskCache()
                    }
                    CacheLevel.MEMORY_DISK, null -> {
                        memoryCache.clear()
                        accessOrder.clear()
                        clearDiskCache()
                    }
                }
            }
        }
    }

    override suspend fun getUsage(cacheLevel: CacheLevel): CacheUsage {
        return withContext(Dispatchers.IO) {
            mutex.withLock {
                when (cacheLevel) {
                    // used is the sum of the estimated sizes. With used 512 and max 2048,
                    // usagePercentage is 25, and a max of 0 gives 0 instead of dividing by zero.
                    // MEMORY_DISK reports the memory tier only.
                    CacheLevel.MEMORY_ONLY, CacheLevel.MEMORY_DISK -> {
                        val used = memoryCache.values.sumOf { it.size }
                        val total = config?.memoryMaxSize ?: 0L
                        val itemCount = memoryCache.size.toLong()
                        CacheUsage(
                            currentSize = used,
                            maxSize = total,
                            entryCount = itemCount,
                            usagePercentage = if (total > 0) (used.toFloat() / total) * 100 else 0f
                        )
                    }
                    CacheLevel.DISK_ONLY -> {
                        // Disk usage is measured in actual file bytes, not in the estimated sizes.
                        calculateDiskUsage()
                    }
                }
            }
        }
    }

    // endregion

    // region Public Methods - Cache Operations

    override suspend fun <T : Any> warmup(keys: List<String>, clazz: Class<T>, provider: suspend (String) -> T?) {
        // Every key is stored as MEMORY_DISK with no TTL; a null from the provider stores nothing.
        // If a provider throws, the remaining keys are skipped and earlier ones stay stored.
        withContext(Dispatchers.IO) {
            // Keys are handled one at a time in list order, and each provider call finishes before
            // its put.
            keys.forEach { key ->
                provider(key)?.let { put(key, it, null, CacheLevel.MEMORY_DISK) }
            }
        }
    }

    /**
     * Each matching event triggers a fresh get, so the emitted value is the state at collection
     * time. It can be null after a Remove or when the entry has expired. Nothing is emitted until
     * the first change, and each get is also logged to the firebase integration.
     */
    override fun <T : Any> observe(key: String, clazz: Class<T>): Flow<T?> {
        return cacheChangeFlow
            .filter { event ->
                when (event) {
                    is CacheChangeEvent.Put -> event.key == key
                    is CacheChangeEvent.Remove -> event.key == key
                }
            }
            .map { get(key, clazz) }
    }

    /**
     * Does nothing before initialize. The config is replaced with a copy without taking the lock,
     * and a smaller memory limit evicts nothing now: the next memory put evicts down to it.
     * MEMORY_DISK changes the memory limit.
     */
    override suspend fun setMaxSize(cacheLevel: CacheLevel, maxSize: Long) {
        withContext(Dispatchers.IO) {
            val currentConfig = config ?: return@withContext
            config = when (cacheLevel) {
                CacheLevel.MEMORY_ONLY, CacheLevel.MEMORY_DISK -> {
                    currentConfig.copy(memoryMaxSize = maxSize)
                }
                CacheLevel.DISK_ONLY -> {
                    currentConfig.copy(diskMaxSize = maxSize)
                }
            }
        }
    }

    // endregion

    // region Internal Methods - Lifecycle

    suspend fun initialize(config: CacheConfig) {
        withContext(Dispatchers.IO) {
            // Calling initialize again replaces the config and directory but keeps the memory
            // entries already held.
            this@DefaultCacheManager.config = config
            this@DefaultCacheManager.diskCacheDir = File(context.cacheDir, "app_cache")

            // The result of mkdirs is not checked. If the directory cannot be made, later disk
            // writes fail and saveToDisk logs the failure.
            if (!diskCacheDir.exists()) {
                diskCacheDir.mkdirs()
            }

            // Start periodic cleanup
            startPeriodicCleanup()
        }
    }

    /**
     * Clears memory only. Disk files and diskCacheDir remain, so get can still read disk entries
     * afterwards, though without promotion because config is null.
     */
    suspend fun shutdown() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                memoryCache.clear()
                accessOrder.clear()
            }
            config = null
        }
    }

    // endregion

    // region Private Methods

    /**
     * Ensures that memory has the required capacity
     */
    private fun ensureMemoryCapacity(requiredSize: Long, maxSize: Long) {
        // The total is recomputed by summing every entry on each call.
        var currentSize = memoryCache.values.sumOf { it.size }

        // Stops once the new size fits or memory is empty. With max 1000, a current total of 900
        // and a new 256, 1156 is over the limit; evicting a 600 entry leaves 556, which fits. A
        // size larger than max alone empties memory, and the entry is still inserted.
        while (currentSize + requiredSize > maxSize && memoryCache.isNotEmpty()) {
            // Find least recently used
            val lruKey = accessOrder.entries.minByOrNull { it.value }?.key ?: break

            val removed = memoryCache.remove(lruKey)
            accessOrder.remove(lruKey)
            // removed is null when a key exists only in accessOrder. Since that key is dropped
            // from accessOrder, each pass still shrinks it.
            if (removed != null) {
                currentSize -= removed.size
            }
        }
    }

    /**
     * Estimates the size of an object in bytes
     */
    private fun estimateSize(value: Any): Long {
        // "hello" estimates as 10 bytes, a list as 32 per element whatever its contents, a map as
        // 64 per entry, and anything else as a flat 256.
        return when (value) {
            is String -> value.length * 2L // UTF-16
            is ByteArray -> value.size.toLong()
            is List<*> -> value.size * 32L // Rough estimate
            is Map<*, *> -> value.size * 64L // Rough estimate
            else -> 256L // Default estimate
        }
    }

    /**
     * Gets the disk cache file for a key
     */
    private fun getDiskCacheFile(key: String): File {
        // The pattern is applied to each character, so "user:1/a" becomes "user_1_a.cache".
        // Characters already in the allowed set, and '_', map to themselves.
        val safeKey = key.replace(Regex("[^a-zA-Z0-9.-]"), "_")
        return File(diskCacheDir, "$safeKey.cache")
    }

    /**
     * Gets all keys from disk cache
     */
    private fun getDiskCacheKeys(): Set<String> {
        // listFiles returns null when the directory is missing or unreadable, and that becomes an
        // empty set.
        return diskCacheDir.listFiles()
            ?.filter { it.name.endsWith(".cache") }
            ?.map { it.nameWithoutExtension }
            ?.toSet()
            ?: emptySet()
    }

    /**
     * Loads a cache entry from disk
     */
    private fun <T : Any> loadFromDisk(key: String, clazz: Class<T>): CacheEntry? {
        // Any failure, whether reading the file, parsing it, or the serializer throwing, becomes
        // null with a warning.
        return try {
            val file = getDiskCacheFile(key)
            // This return exits loadFromDisk itself, not just the try expression.
            if (!file.exists()) return null

            val content = file.readText()
            val serializableEntry = json.decodeFromString(SerializableCacheEntry.serializer(), content)

            // Deserialize value using CacheSerializer
            val value = cacheSerializer.deserialize(
                data = serializableEntry.valueJson,
                typeInfo = serializableEntry.valueType,
                targetClass = clazz
            )

            // A null from the serializer is treated as no entry.
            if (value != null) {
                CacheEntry(
                    key = serializableEntry.key,
                    value = value,
                    createdAt = serializableEntry.createdAt,
                    lastAccessedAt = serializableEntry.lastAccessedAt,
                    expiresAt = serializableEntry.expiresAt,
                    cacheLevel = serializableEntry.cacheLevel,
                    size = serializableEntry.size,
                    hitCount = serializableEntry.hitCount
                )
            } else null
        } catch (e: Exception) {
            // If deserialization fails, log and return null
            logger.w("Failed to load cache from disk: $key", e)
            null
        }
    }

    /**
     * Saves a cache entry to disk
     */
    private fun saveToDisk(key: String, entry: CacheEntry) {
        // Errors are logged and not thrown. If serialize throws before the write, any older file
        // for this key stays in place.
        try {
            val file = getDiskCacheFile(key)

            // Serialize value using CacheSerializer
            val serializationResult = cacheSerializer.serialize(entry.value)

            // Create serializable entry
            val serializableEntry = SerializableCacheEntry(
                key = entry.key,
                valueJson = serializationResult.data,
                valueClassName = entry.value::class.java.name,
                valueType = serializationResult.typeInfo,
                createdAt = entry.createdAt,
                lastAccessedAt = entry.lastAccessedAt,
                expiresAt = entry.expiresAt,
                cacheLevel = entry.cacheLevel,
                size = entry.size,
                hitCount = entry.hitCount
            )

            // Write to disk
            val jsonString = json.encodeToString(SerializableCacheEntry.serializer(), serializableEntry)
            // Overwrites whatever file already exists for the sanitized key.
            file.writeText(jsonString, Charsets.UTF_8)
        } catch (e: Exception) {
            // Log error but don't throw
            logger.w("Failed to save cache to disk: $key", e)
        }
    }

    /**
     * Calculates disk cache statistics
     */
    private fun calculateDiskStats(): CacheStats.LevelStats {
        // Sizes here are file lengths on disk, not the estimates stored in the entries.
        val files = diskCacheDir.listFiles()?.filter { it.name.endsWith(".cache") } ?: emptyList()
        val entryCount = files.size.toLong()
        val totalSize = files.sumOf { it.length() }
        val maxSize = config?.diskMaxSize ?: 0L

        return CacheStats.LevelStats(
            entryCount = entryCount,
            totalSize = totalSize,
            maxSize = maxSize,
            hits = 0, // Would need separate tracking
            misses = 0,
            evictions = 0
        )
    }

    /**
     * Calculates disk usage statistics
     */
    private fun calculateDiskUsage(): CacheUsage {
        // Same file filter and measure as calculateDiskStats, and a max of 0 gives usagePercentage
        // 0.
        val files = diskCacheDir.listFiles()?.filter { it.name.endsWith(".cache") } ?: emptyList()
        val totalSize = files.sumOf { it.length() }.toLong()
        val maxSize = config?.diskMaxSize ?: 0L
        val itemCount = files.size.toLong()

        return CacheUsage(
            currentSize = totalSize,
            maxSize = maxSize,
            entryCount = itemCount,
            usagePercentage = if (maxSize > 0) (totalSize.toFloat() / maxSize) * 100 else 0f
        )
    }

    /**
     * Cleans up expired entries from disk cache
     */
    private fun cleanupExpiredDiskCache(): Int {
        // Each matching file is read and decoded in full just to check its expiry.
        var count = 0
        diskCacheDir.listFiles()?.forEach { file ->
            if (file.name.endsWith(".cache")) {
                try {
                    // Use a dummy type for expiration check - we only need the expiration data
                    val entry = loadFromDisk(file.nameWithoutExtension, Any::class.java)
                    // Only entries that decode and are past expiresAt are deleted. A null result
                    // leaves the file in place, and the count goes up whether or not the delete
                    // succeeds.
                    if (entry?.isExpired() == true) {
                        file.delete()
                        count++
                    }
                } catch (e: Exception) {
                    // If we can't load it, it's probably invalid - delete it
                    file.delete()
                    count++
                }
            }
        }
        return count
    }

    /**
     * Clears all disk cache files
     */
    private fun clearDiskCache() {
        // Removes only ".cache" files; the directory itself and any other files remain.
        diskCacheDir.listFiles()?.forEach { file ->
            if (file.name.endsWith(".cache")) {
                file.delete()
            }
        }
    }

    /**
     * Hook for periodic cleanup of expired entries; currently does nothing
     */
    private fun startPeriodicCleanup() {
    }

    // endregion

    /**
     * Sealed class for cache change events
     */
    private sealed class CacheChangeEvent {
        /**
         * Carries the key used by observe's filter, along with the stored value's runtime class.
         */
        data class Put(val key: String, val valueClass: Class<*>) : CacheChangeEvent()
        data class Remove(val key: String) : CacheChangeEvent()
    }
}
