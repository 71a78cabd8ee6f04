package com.landalix.core.common.api.sync

/**
 * Sync progress for UI indication
 */
data class SyncProgress(
    val entityType: String,           // Entity type
    val contextId: String,            // Context identifier
    val totalSynced: Int,             // Total records synced so far
    val currentBatch: Int,            // Current batch number
    val isComplete: Boolean,          // Whether sync is complete
    val progressPercent: Float        // Progress
)
