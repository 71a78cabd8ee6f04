package com.landalix.core.common.api.repository

import com.landalix.core.common.api.error.ErrorHandler
import com.landalix.core.common.api.error.ErrorMapper
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base repository with common error handling.
 */
abstract class BaseRepository {

    val errorMapper = ErrorMapper()

    /**
     * Execute batch operations with partial failure support.
     */
    suspend fun <T, R> executeBatch(
        items: List<T>,
        operation: suspend (T) -> Result<R>
    ): BatchResult<T, R> = withContext(Dispatchers.IO) {
        val successes = mutableListOf<Pair<T, R>>()
        val failures = mutableListOf<Pair<T, SiyaException>>()

        // Items run one at a time, in order. An exception from the operation is not caught here
        // and ends the whole batch. Loading results go into neither list.
        items.forEach { item ->
            when (val result = operation(item)) {
                is Result.Success -> successes.add(item to result.data)
                is Result.Error -> failures.add(item to result.exception)
                is Result.Loading -> {}
            }
        }

        // Because Loading results are dropped, successCount plus failureCount can be less than
        // totalCount.
        BatchResult(
            successes = successes,
            failures = failures,
            totalCount = items.size,
            successCount = successes.size,
            failureCount = failures.size
        )
    }

    /**
     * Execute the given operations as a single guarded call.
     */
    suspend fun <T> executeTransaction(
        operations: suspend () -> Result<T>
    ): Result<T> = withContext(Dispatchers.IO) {
        when (val result = ErrorHandler.safeCall { operations() }) {
            is Result.Success -> result.data
            is Result.Error -> result
            is Result.Loading -> result
        }
    }

    /**
     * Execute with a cache lookup first, falling back to the API call and caching its result.
     */
    suspend fun <T> executeWithCache(
        cacheKey: String,
        cacheProvider: suspend (String) -> T?,
        apiCall: suspend () -> T,
        cacheSaver: suspend (String, T) -> Unit
    ): Result<T> = withContext(Dispatchers.IO) {
        try {
            // Try cache first
            val cached = cacheProvider(cacheKey)
            // A null from the cache counts as a miss, so a value cached as null always triggers
            // the API call.
            if (cached != null) {
                return@withContext Result.Success(cached)
            }

            // Call API
            val result = apiCall()

            // Save to cache
            try {
                // A failed save is swallowed, so the fresh result is still returned as Success.
                cacheSaver(cacheKey, result)
            } catch (e: Exception) {
                // Don't fail if cache save fails
            }

            Result.Success(result)
        } catch (e: Exception) {
            // Failures from the cache lookup and from the API call both become Error.
            Result.Error(ErrorHandler.mapToSiyaException(e))
        }
    }

    /**
     * Safe API call wrapper.
     */
    suspend fun <T> safeApiCall(
        apiCall: suspend () -> Result<T>
    ): Result<T> = withContext(Dispatchers.IO) {
        when (val result = ErrorHandler.safeCall { apiCall() }) {
            is Result.Success -> result.data
            is Result.Error -> result
            is Result.Loading -> result
        }
    }
}
