/*
 * Holds upload counts and a byte total, with a success rate derived from them.
 */
package com.landalix.core.storage.impl.upload.cache

/**
 * 上传统计信息
 */
data class UploadStats(
    val totalUploads: Int,
    val successfulUploads: Int,
    val failedUploads: Int,
    val totalBytes: Long
) {
    /**
     * Empty stats give 0f instead of dividing by zero. For example, 3 successes out of 4 gives
     * 0.75.
     */
    val successRate: Float get() = if (totalUploads > 0) successfulUploads.toFloat() / totalUploads else 0f
}
