package com.landalix.core.storage.api

/**
 * Performance metrics
 */
data class PerformanceMetrics(
    val databaseMetrics: DatabaseMetrics,
    val cacheMetrics: CacheMetrics,
    val fileMetrics: FileMetrics,
    val overallMetrics: OverallMetrics
)
