package com.landalix.core.common.api.error

/**
 * Handles sync-related errors.
 */
interface ISyncErrorHandler {
    /**
     * Processes a sync error and takes appropriate action.
     * @param error The sync error that occurred.
     */
    suspend fun handleError(error: SyncError)
}
