/*
 * Implements ISyncErrorHandler as a suspend callback whose when expression branches once for each
 * of the four SyncError subtypes.
 */
package com.landalix.core.common.api.error

class DefaultSyncErrorHandler : ISyncErrorHandler {
    override suspend fun handleError(error: SyncError) {
        when (error) {
            is SyncError.NetworkError -> {
            }
            is SyncError.StorageError -> {
            }
            is SyncError.ConflictError -> {
            }
            is SyncError.UnknownError -> {
            }
        }
    }
}
