package com.landalix.core.storage.api

/**
 * Performance metrics
 */
data class PerformanceMetrics(
    val database: DatabaseMetrics,
    val cache: CacheMetrics,
    val file: FileMetrics,
    val overall: OverallMetrics
)
