package com.landalix.features.chat.domain.entity

import kotlinx.datetime.LocalDateTime


/**
 * Progress tracking for message synchronization
 */
data class MessageSyncProgress(
    val contextId: String,
    val totalEstimated: Long = 0,
    val syncedCount: Long = 0,
    val lastSyncId: String = "0",
    val isCompleted: Boolean = false,
    val isSyncing: Boolean = false,
    val lastSyncTime: LocalDateTime? = null,
    val errorCount: Int = 0,
    val lastError: String? = null
)
