package com.landalix.core.common.api.sync

import kotlinx.coroutines.flow.Flow

/**
 * Main sync manager interface for data synchronization
 *
 */
interface SyncManager<T : SyncEntity> {

    /**
     * Observe sync progress for a context
     *
     * @param contextId Unique identifier for the context
     * @return Flow emitting sync progress updates
     */
    fun observeSyncProgress(contextId: String): Flow<SyncProgress>

    /**
     * Get local data
     *
     * @param username Current user
     * @param contextId Context identifier
     * @param offset Pagination offset
     * @param limit Number of items to fetch
     * @return List of locally cached items
     */
    suspend fun getLocalData(
        username: String,
        contextId: String,
        offset: Int = 0,
        limit: Int = 50
    ): List<T>

    /**
     * Get sync state for a context
     *
     * @param username Current user
     * @param contextId Context identifier
     * @return Sync state
     */
    suspend fun getSyncState(
        username: String,
        contextId: String
    ): SyncState?

    /**
     * Initialize sync for a context
     *
     * @param username Current user
     * @param contextId Context identifier
     * @param pageSize Number of items to fetch initially
     * @return Sync result
     */
    suspend fun initializeSync(
        username: String,
        contextId: String,
        pageSize: Int = 50
    ): SyncResult<T>

    /**
     * Start background sync
     *
     * @param username Current user
     * @param contextId Context identifier
     * @param intervalSeconds Sync interval in seconds
     */
    suspend fun startBackgroundSync(
        username: String,
        contextId: String,
        intervalSeconds: Long = 3
    )

    /**
     * Stop background sync
     *
     * @param contextId Context identifier
     */
    suspend fun stopBackgroundSync(contextId: String)

    /**
     * Refresh latest data
     *
     * @param username Current user
     * @param contextId Context identifier
     * @param pageSize Maximum items to fetch in one call
     * @return Sync result
     */
    suspend fun refreshLatest(
        username: String,
        contextId: String,
        pageSize: Int = 50
    ): SyncResult<T>

    /**
     * Clear all sync data for a context
     *
     * @param username Current user
     * @param contextId Context identifier
     */
    suspend fun clearSyncData(
        username: String,
        contextId: String
    )

    /**
     * Search local data
     *
     * @param username Current user
     * @param contextId Context identifier
     * @param query Search query
     * @param offset Pagination offset
     * @param limit Number of results
     * @return Filtered list of items
     */
    suspend fun searchLocalData(
        username: String,
        contextId: String,
        query: String,
        offset: Int = 0,
        limit: Int = 50
    ): List<T>
}
