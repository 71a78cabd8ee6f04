package com.landalix.core.storage.api

/**
 * Plain value snapshot; as a data class, instances compare by all six fields.
 */
data class CacheMetrics(
    val hitRate: Double,
    val missRate: Double,
    val evictionCount: Long,
    val averageLoadTime: Double,
    val memoryUsage: Long,
    val diskUsage: Long
)
