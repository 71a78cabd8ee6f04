/*
 * Defines suspending storage for entities of one SyncEntity subtype, mostly scoped by username and
 * context id. It covers batch upserts, paged and time-range reads, search, counts, timestamp
 * bounds and deletion.
 */
package com.landalix.core.common.api.sync

interface SyncStorage<T : SyncEntity> {
    suspend fun upsertBatch(entities: List<T>)
    suspend fun deleteByContext(username: String, contextId: String)
    /**
     * Reads one page selected by offset and limit; ascending is false unless the caller passes
     * true.
     */
    suspend fun getEntities(
        username: String,
        contextId: String,
        offset: Int,
        limit: Int,
        ascending: Boolean = false
    ): List<T>

    suspend fun getEntitiesByTimeRange(
        username: String,
        contextId: String,
        startTime: Long,
        endTime: Long,
        ascending: Boolean = false
    ): List<T>

    suspend fun searchEntities(
        username: String,
        contextId: String,
        query: String,
        offset: Int,
        limit: Int
    ): List<T>

    suspend fun getCount(username: String, contextId: String): Int
    /**
     * The nullable return type lets an implementation report that there is no oldest timestamp.
     */
    suspend fun getOldestTimestamp(username: String, contextId: String): Long?
    suspend fun getNewestTimestamp(username: String, contextId: String): Long?
    suspend fun deleteOlderThan(timestamp: Long)
}
