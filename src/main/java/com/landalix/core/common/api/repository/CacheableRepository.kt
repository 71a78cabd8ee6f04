package com.landalix.core.common.api.repository

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.getDataOrNull
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Repository base class with built-in caching support.
 *
 * Works with ApiResult for consistent error handling and integrates
 * with the CacheManager from core-storage.
 *
 * On flow collection:
 * 1. Emit cached data if available
 * 2. Fetch from network
 * 3. Update cache and emit fresh data
 * 4. If network fails, emit error only when there is no cached data
 *
 * @param cacheManager CacheManager instance for cache operations
 */
abstract class CacheableRepository(
    val cacheManager: CacheManager
) {
    /**
     * Logger for tracking cache and network operations.
     */
    abstract val logger: Logger

    /**
     * Fetches data with cache-first strategy.
     *
     * Emits cached data immediately, then fetches fresh data
     * and updates cache. On network error, the cached data already emitted is kept.
     *
     * @param cacheKey Unique cache identifier (e.g., "user_123", "products_all")
     * @param ttl Cache time-to-live
     * @param cacheLevel Where to store cache
     * @param dataClass Class instance for deserialization
     * @param maxRetries Number of retry attempts on network failure
     * @param fetchFromNetwork Suspending function that performs the actual fetch
     * @param backgroundRefreshDelay Delay after emitting cached data before fetching from network
     *
     * @return Flow emitting cached and fresh Success states, or Error/Loading when nothing is cached
     */
    fun <T : Any> getCachedFlow(
        cacheKey: String,
        ttl: kotlin.time.Duration = 30.minutes,
        cacheLevel: CacheLevel = CacheLevel.MEMORY_DISK,
        dataClass: Class<T>,
        maxRetries: Int = 1,
        fetchFromNetwork: suspend () -> ApiResult<T>,
        backgroundRefreshDelay: kotlin.time.Duration? = null
    ): Flow<Result<T>> = flow {
        // Emit cached data immediately if available
        val cachedData = cacheManager.get(cacheKey, dataClass)
        // The refresh delay applies only on a cache hit; a miss goes straight to the network.
        if (cachedData != null) {
            // On a cache hit, collectors may get two Success values: this cached one, then the
            // fresh one.
            emit(Result.Success(cachedData))

            // Optional: Delay before background refresh for smoother UI
            backgroundRefreshDelay?.let { delay(it) }
        }

        // Fetch fresh data from network with retry logic
        val result = fetchWithRetry(maxRetries, fetchFromNetwork)

        when (result) {
            is com.landalix.core.network.api.ApiResult.Success -> {
                // The cache is written before the fresh value is emitted. If put throws, the fresh
                // value is never emitted and the catch handler decides the outcome.
                cacheManager.put(cacheKey, result.data, ttl, cacheLevel)
                emit(Result.Success(result.data))
            }
            is com.landalix.core.network.api.ApiResult.Error -> {
                // This is logged even when cached data hides the failure from collectors.
                logger.e("Cache fetch failed for $cacheKey: ${result.errorMessage}")
                // Only emit error if no cached data to fall back to
                if (cachedData == null) {
                    // Every ApiResult.Error becomes a ServerError, keeping its message and code.
                    emit(
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                result.errorMessage,
                                result.errorCode
                            )
                        )
                    )
                }
            }
            is com.landalix.core.network.api.ApiResult.Loading -> {
                // Only show loading if no cached data
                if (cachedData == null) {
                    // With nothing cached, Loading is the last value this flow emits.
                    emit(Result.Loading)
                }
            }
        }
    }.catch { e: Throwable ->
        // Re-throw cancellation exceptions to properly propagate coroutine cancellation
        if (e is CancellationException) throw e

        // Handle any unexpected errors during flow execution
        val cachedData = cacheManager.get(cacheKey, dataClass)
        // The cached value from the flow body is out of scope here, so the cache is read again.
        // This handler also runs when the cache read or write itself threw.
        if (cachedData == null) {
            // This is reached only when nothing is cached, so collectors see either cached data or
            // an error.
            emit(Result.Error(SiyaException.fromThrowable(e)))
        }
        // If we have cached data, fail silently and keep showing the cache
    }

    /**
     * Invalidates cache for a specific key.
     *
     * Use this to manually clear stale data or trigger a full refresh.
     *
     * @param cacheKey Cache identifier to clear
     */
    suspend fun clearCache(cacheKey: String) {
        cacheManager.remove(cacheKey)
    }

    /**
     * Invalidates multiple cache keys matching a prefix.
     *
     * Useful for bulk invalidation when a parent resource changes.
     *
     * @param keyPrefix Prefix for keys to invalidate
     */
    suspend fun clearCacheByPrefix(keyPrefix: String) {
        // Matching is done by the CacheManager; for example, "user_" covers "user_123".
        cacheManager.removeByPrefix(keyPrefix)
    }

    /**
     * Warms up cache by prefetching multiple resources through the cache manager.
     *
     * @param cacheKeys List of cache keys to warm up
     * @param dataClass Deserialization class for all items
     * @param provider Provider function that knows how to fetch by key
     */
    suspend fun <T : Any> warmupCache(
        cacheKeys: List<String>,
        ttl: kotlin.time.Duration = 30.minutes,
        cacheLevel: CacheLevel = CacheLevel.MEMORY_DISK,
        dataClass: Class<T>,
        provider: suspend (cacheKey: String) -> ApiResult<T>?
    ) {
        cacheManager.warmup(cacheKeys, dataClass) { key -> provider(key)?.getDataOrNull() }
    }

    /**
     * Runs the fetch up to maxRetries times: an Error result returns at once, only thrown
     * exceptions are retried, waiting 2000 ms after the first failure and 4000 ms after the second.
     */
    private suspend fun <T : Any> fetchWithRetry(
        maxRetries: Int,
        fetch: suspend () -> ApiResult<T>
    ): ApiResult<T> {
        var attempt = 0
        val attempts = maxRetries.coerceAtLeast(1)
        while (attempt < attempts) {
            try {
                return fetch()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (attempt == attempts - 1) {
                    return ApiResult.Error(-1, e.message ?: "Unknown error", e)
                }
                delay(1000L * (attempt + 1) * 2)
            }
            attempt++
        }
        return ApiResult.Error(-1, "Max retries exceeded")
    }
}
