package com.landalix.core.storage.api

/**
 * 数据库性能指标
 */
data class DatabaseMetrics(
    val totalQueries: Int,
    val totalInserts: Int,
    val totalUpdates: Int,
    val totalDeletes: Int,
    val averageQueryTimeMs: Double,
    val averageInsertTimeMs: Double,
    val averageUpdateTimeMs: Double,
    val averageDeleteTimeMs: Double,
    val slowQueries: List<SlowQueryInfo>,
    val connectionPoolStats: ConnectionPoolMetrics
)
