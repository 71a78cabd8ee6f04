package com.landalix.core.common.api.sync

/**
 * Result of a sync operation
 */
sealed class SyncResult<T> {
    /**
     * Sync completed successfully
     * @param data Items synced
     * @param hasMore Whether more data is available
     * @param oldestTimestamp Oldest timestamp fetched
     * @param newestTimestamp Newest timestamp fetched
     */
    data class Success<T>(
        val data: List<T>,
        val hasMore: Boolean,
        val oldestTimestamp: Long? = null,
        val newestTimestamp: Long? = null
    ) : SyncResult<T>()

    /**
     * Sync failed with error
     * @param exception Error details
     * @param isRetryable Whether the sync can be retried
     */
    data class Error<T>(
        val exception: Throwable,
        val isRetryable: Boolean = true
    ) : SyncResult<T>()

    /**
     * Sync was cancelled
     */
    class Cancelled<T> : SyncResult<T>()
}
