package com.landalix.core.common.api.sync

/**
 * Configuration for sync manager
 */
data class SyncConfig(
    val initialPageSize: Int = 50,            // First page size
    val backgroundBatchSize: Int = 100,       // Background sync batch size
    val backgroundIntervalSeconds: Long = 3,  // Background sync interval
    val maxRetryCount: Int = 3,               // Max retry attempts on failure
    val retryDelayBaseMs: Long = 1000,        // Base retry delay
    val enableIncrementalSync: Boolean = true, // Enable incremental sync
    val autoSyncOnWifi: Boolean = true,       // Auto background sync when on WiFi
    val localDataRetentionDays: Int = 0       // Local data retention in days
)
