package com.landalix.core.common.api.error

/**
 * Represents different types of sync-related errors.
 */
sealed class SyncError : Exception() {
    /**
     * Error that occurs during network operations.
     */
    data class NetworkError(override val message: String) : SyncError()

    /**
     * Error that occurs during data storage operations.
     */
    data class StorageError(override val message: String) : SyncError()

    /**
     * Error that occurs when there's a conflict during synchronization.
     */
    data class ConflictError(override val message: String) : SyncError()

    /**
     * Error that occurs for unknown or unexpected reasons.
     */
    data class UnknownError(override val message: String) : SyncError()
}
