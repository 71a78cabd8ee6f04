package com.landalix.core.storage.api

/**
 * 数据库性能指标
 */
data class DatabaseMetrics(
    val queryCount: Long,
    val insertCount: Long,
    val updateCount: Long,
    val deleteCount: Long,
    val averageQueryTime: Double,
    val averageInsertTime: Double,
    val averageUpdateTime: Double,
    val averageDeleteTime: Double,
    val slowQueries: List<SlowQueryInfo>,
    val connectionPoolMetrics: ConnectionPoolMetrics
)
