/*
 * Holds cache counters and rates as plain values; nothing here computes or cross-checks them.
 */
package com.landalix.core.storage.api

data class CacheMetrics(
    val hitRate: Double,
    val missRate: Double,
    val evictionCount: Long,
    val averageLoadTimeMs: Double,
    val totalHits: Long,
    val totalMisses: Long
)
