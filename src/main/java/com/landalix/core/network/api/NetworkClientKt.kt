/*
 * Wraps a suspending Retrofit call into ApiResult and retries only on thrown exceptions. A non-2xx
 * response returns Error at once, with no retry.
 */
package com.landalix.core.network.api

import retrofit2.Response

suspend fun <T : Any> safeApiCall(
    maxRetries: Int = 1,
    apiCall: suspend () -> Response<T>
): ApiResult<T> {
    var attempt = 0
    while (attempt < maxRetries) {
        try {
            val response = apiCall()
            return if (response.isSuccessful) {
                ApiResult.Success(response.body()!!)
            } else {
                ApiResult.Error(response.code(), response.message())
            }
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            e.printStackTrace()
            // Until the final attempt, each failure waits 2000 ms times the attempt number before
            // retrying, so 2 s and then 4 s.
            if (attempt == maxRetries - 1) {
                return ApiResult.Error(-1, e.message ?: "Unknown error", e)
            }
            // Back off longer after each failed attempt
            kotlinx.coroutines.delay(1000L * (attempt + 1) * 2)
        }
        attempt++
    }
    // Reached only when maxRetries is zero or negative.
    return ApiResult.Error(-1, "Max retries exceeded")
}
