/*
 * Holds one entity type's sync progress for a user and context as a serializable value; its
 * timestamps and counters default to zero and its fully-synced flag to false.
 */
package com.landalix.core.common.api.sync

import kotlinx.serialization.Serializable

@Serializable
data class SyncState(
    val entityType: String,
    val username: String,
    val contextId: String,
    val oldestTimestamp: Long = 0,
    val newestTimestamp: Long = 0,
    val isFullySynced: Boolean = false,
    val lastSyncTime: Long = 0,
    val errorCount: Int = 0,
    val totalCount: Int = 0
)
