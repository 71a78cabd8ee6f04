package com.landalix.core.storage.api

/**
 * Overall metrics
 */
data class OverallMetrics(
    val totalOperations: Long,
    val successfulOperations: Long,
    val failedOperations: Long,
    val averageOperationTime: Double,
    val errorRate: Double,
    val uptime: Long
)
