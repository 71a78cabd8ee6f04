/*
 * Snapshot of idle and total connections, their stream counterparts, and running and queued calls.
 */
package com.landalix.core.network.api

data class ConnectionPoolStats(
    val idleConnections: Int,
    val totalConnections: Int,
    val streamIdleConnections: Int,
    val streamTotalConnections: Int,
    val runningCalls: Int,
    val queuedCalls: Int
)
