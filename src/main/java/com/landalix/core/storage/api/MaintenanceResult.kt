package com.landalix.core.storage.api

/**
 * Maintenance results
 */
data class MaintenanceResult(
    val success: Boolean,
    val duration: Long,
    val cleanedCacheEntries: Int = 0,
    val cleanedFiles: Int = 0,
    val databaseSizeBefore: Long = 0,
    val databaseSizeAfter: Long = 0,
    val integrityIssues: List<String> = emptyList(),
    val errors: List<String> = emptyList()
)
