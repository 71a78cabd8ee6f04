package com.landalix.features.chat.domain.entity

/**
 * Configuration for sync operations
 */
data class MessageSyncConfig(
    val immediatePageSize: Int = 50,        // Page size for immediate sync
    val backgroundBatchSize: Int = 100,     // Size for background sync batches
    val maxConcurrentTasks: Int = 3,        // Maximum concurrent background tasks
    val retryAttempts: Int = 3,             // Number of retry attempts
    val syncIntervalMs: Long = 2000,        // Sync interval in milliseconds
    val enableBackgroundSync: Boolean = true // Whether background sync is enabled
)
