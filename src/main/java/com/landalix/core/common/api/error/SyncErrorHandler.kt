package com.landalix.core.common.api.error

import kotlinx.coroutines.delay

/**
 * Handles synchronization errors and retry logic for sync operations.
 */
object SyncErrorHandler {

    /**
     * Executes a sync operation with retry logic.
     *
     * @param maxAttempts Maximum number of attempts.
     * @param baseDelayMs Base delay between retries in milliseconds (will be multiplied by attempt number).
     * @param onError Callback invoked when an error occurs, with the error and attempt number.
     * @param block The sync operation to execute.
     * @return The result of the sync operation.
     * @throws Exception The last error encountered if all retry attempts fail.
     */
    suspend inline fun <T> executeWithRetry(
        maxAttempts: Int = 3,
        baseDelayMs: Long = 1000L,
        onError: (error: Throwable, attempt: Int) -> Unit = { _, _ -> },
        block: suspend () -> T
    ): T {
        var lastError: Throwable? = null

        // With maxAttempts of 0 or less, block never runs and the fallback exception is thrown.
        for (attempt in 0 until maxAttempts) {
            try {
                return block()
            } catch (e: Exception) {
                lastError = e
                // Attempts are reported 1-based.
                onError(e, attempt + 1)

                if (attempt < maxAttempts - 1) {
                    // The backoff is linear: with the defaults it waits 1000 ms, then 2000 ms, and
                    // there is no wait after the final attempt.
                    delay(baseDelayMs * (attempt + 1))
                }
            }
        }

        // Rethrows the error from the last attempt.
        throw lastError ?: Exception("Unknown error")
    }

    /**
     * Determines if an error should trigger a retry.
     *
     * @param error The error to check.
     * @return True if the error is retryable, false otherwise.
     */
    fun isRetryableError(error: Throwable): Boolean {
        return error is SyncError.NetworkError ||
                error is java.net.SocketTimeoutException ||
                error is java.net.UnknownHostException ||
                error is java.io.IOException
    }
}
