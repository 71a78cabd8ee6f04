/*
 * Groups separate memory and disk level figures with overall hit and miss totals and a hit rate.
 */
package com.landalix.core.storage.api

data class CacheStats(
    val memoryStats: LevelStats,
    val diskStats: LevelStats,
    val totalHits: Long,
    val totalMisses: Long,
    val hitRate: Double
) {
    /**
     * The same counter set describes each level, so memory and disk figures compare field by
     * field.
     */
    data class LevelStats(
        val entryCount: Long,
        val totalSize: Long,
        val maxSize: Long,
        val hits: Long,
        val misses: Long,
        val evictions: Long
    )
}
