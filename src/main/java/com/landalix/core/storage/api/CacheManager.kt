/*
 * Declares the contract for a key-value cache spread over memory and disk levels, where every call
 * except observe suspends. Each write picks a TTL and a CacheLevel per entry, and both default to
 * no TTL and MEMORY_DISK. getOrPut and warmup fill entries from suspend providers that the caller
 * supplies. observe streams a key's value as a Flow of nullable values.
 */
package com.landalix.core.storage.api

import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow

/**
 * Reads take a Class token because T is erased at runtime, so an implementation needs the token to
 * rebuild the stored value as the right type. The overload with defaultValue returns a non-null T
 * where the plain get returns T?. The warmup provider is typed to return null for any key.
 * cleanupExpired returns an Int, while getUsage and getStats return summary objects.
 */
interface CacheManager {
    /**
     * 存储缓存数据
     */
    suspend fun <T : Any> put(
        key: String,
        value: T,
        ttl: Duration? = null,
        cacheLevel: CacheLevel = CacheLevel.MEMORY_DISK,
    )

    /**
     * 获取缓存数据
     */
    suspend fun <T : Any> get(
        key: String,
        clazz: Class<T>,
    ): T?

    /**
     * 获取缓存数据，如果不存在则提供默认值
     */
    suspend fun <T : Any> get(
        key: String,
        defaultValue: T,
        clazz: Class<T>,
    ): T

    /**
     * 检查缓存是否存在
     */
    suspend fun contains(key: String): Boolean

    /**
     * 删除指定缓存
     */
    suspend fun remove(key: String)

    /**
     * 批量删除缓存
     */
    suspend fun remove(keys: List<String>)

    /**
     * 根据前缀删除缓存
     */
    suspend fun removeByPrefix(keyPrefix: String)

    /**
     * 清空缓存
     */
    suspend fun clear(cacheLevel: CacheLevel? = null)

    /**
     * 获取缓存条目信息
     */
    suspend fun getCacheInfo(key: String): CacheInfo?

    /**
     * 获取所有缓存键
     */
    suspend fun getAllKeys(cacheLevel: CacheLevel? = null): Set<String>

    /**
     * 获取缓存使用情况
     */
    suspend fun getUsage(cacheLevel: CacheLevel): CacheUsage

    /**
     * 监听缓存变化
     */
    fun <T : Any> observe(
        key: String,
        clazz: Class<T>,
    ): Flow<T?>

    /**
     * 批量存储缓存
     */
    suspend fun <T : Any> putAll(
        data: Map<String, T>,
        ttl: Duration? = null,
        cacheLevel: CacheLevel = CacheLevel.MEMORY_DISK,
    )

    /**
     * 获取或放入缓存（如果不存在则计算并缓存）
     */
    suspend fun <T : Any> getOrPut(
        key: String,
        ttl: Duration? = null,
        cacheLevel: CacheLevel = CacheLevel.MEMORY_DISK,
        clazz: Class<T>,
        provider: suspend () -> T,
    ): T

    /**
     * 设置缓存大小限制
     */
    suspend fun setMaxSize(
        cacheLevel: CacheLevel,
        maxSize: Long,
    )

    /**
     * 清理过期缓存
     */
    suspend fun cleanupExpired(cacheLevel: CacheLevel? = null): Int

    /**
     * 获取缓存统计信息
     */
    suspend fun getStats(): CacheStats

    /**
     * 预加载缓存
     */
    suspend fun <T : Any> warmup(
        keys: List<String>,
        clazz: Class<T>,
        provider: suspend (String) -> T?,
    )
}
