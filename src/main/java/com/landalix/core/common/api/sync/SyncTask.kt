/*
 * Describes one sync job as an immutable record; a new one starts PENDING, with zero attempts, no
 * retry time, and createdAt stamped at construction.
 */
package com.landalix.core.common.api.sync

data class SyncTask(
    val id: String,
    val entityType: String,
    val username: String,
    val contextId: String,
    val direction: SyncDirection,
    val startTimestamp: Long? = null,
    val endTimestamp: Long? = null,
    val status: SyncTaskStatus = SyncTaskStatus.PENDING,
    val createdAt: Long = System.currentTimeMillis(),
    val attemptCount: Int = 0,
    val nextAttemptTime: Long? = null
)
