package com.landalix.core.storage.api

/**
 * Nothing here checks that active plus idle connections stay within maxConnections.
 */
data class ConnectionPoolMetrics(
    val activeConnections: Int,
    val idleConnections: Int,
    val maxConnections: Int,
    val connectionWaitTime: Double
)
