package com.landalix.core.storage.api

/**
 * Maintenance options
 */
data class MaintenanceOptions(
    val cleanupExpiredCache: Boolean = true,
    val cleanupOldFiles: Boolean = true,
    val optimizeDatabase: Boolean = true,
    val verifyDataIntegrity: Boolean = true,
    val compactDatabase: Boolean = false,
    val rebuildIndexes: Boolean = false
)
