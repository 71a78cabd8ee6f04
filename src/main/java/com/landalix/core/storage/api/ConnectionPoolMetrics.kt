package com.landalix.core.storage.api

/**
 * Nothing here checks that active plus idle connections stay within totalConnections.
 */
data class ConnectionPoolMetrics(
    val activeConnections: Int,
    val idleConnections: Int,
    val totalConnections: Int,
    val poolUtilizationPercent: Double
)
