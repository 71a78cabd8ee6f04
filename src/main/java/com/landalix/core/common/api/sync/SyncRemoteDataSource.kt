package com.landalix.core.common.api.sync

/**
 * Remote data source interface
 */
interface SyncRemoteDataSource<T : SyncEntity> {

    /**
     * Fetch latest N items
     */
    suspend fun fetchLatest(
        username: String,
        contextId: String,
        limit: Int
    ): Pair<List<T>, Long>

    /**
     * Fetch items after a timestamp
     */
    suspend fun fetchAfter(
        username: String,
        contextId: String,
        afterTimestamp: Long,
        limit: Int
    ): Pair<List<T>, Long>

    /**
     * Fetch items before a timestamp
     */
    suspend fun fetchBefore(
        username: String,
        contextId: String,
        beforeTimestamp: Long,
        limit: Int
    ): Pair<List<T>, Long>

    /**
     * Fetch items in a timestamp range
     */
    suspend fun fetchInRange(
        username: String,
        contextId: String,
        startTimestamp: Long,
        endTimestamp: Long,
        limit: Int
    ): Pair<List<T>, Long>
}
