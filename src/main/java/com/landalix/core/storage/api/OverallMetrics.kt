package com.landalix.core.storage.api

/**
 * Overall metrics
 */
data class OverallMetrics(
    val totalOperations: Int,
    val successfulOperations: Int,
    val failedOperations: Int,
    val averageLatencyMs: Double,
    val errorRate: Double,
    val uptimeMs: Long
)
