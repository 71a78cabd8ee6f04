/*
 * Describes how full a cache is; isFull depends only on usagePercentage reaching 100.
 */
package com.landalix.core.storage.api

data class CacheUsage(
    val currentSize: Long,
    val maxSize: Long,
    val entryCount: Long,
    val usagePercentage: Float
) {
    val isFull: Boolean get() = usagePercentage >= 100f
}
