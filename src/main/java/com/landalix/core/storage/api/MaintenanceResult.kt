package com.landalix.core.storage.api

/**
 * Maintenance results
 */
data class MaintenanceResult(
    val success: Boolean,
    val duration: Long,
    val cacheCleanedCount: Int = 0,
    val filesCleanedCount: Int = 0,
    val databaseSizeBefore: Long = 0,
    val databaseSizeAfter: Long = 0,
    val corruptedDataKeys: List<String> = emptyList(),
    val errors: List<String> = emptyList()
)
