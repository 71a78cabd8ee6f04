package com.landalix.core.storage.api

/**
 * File Metrics
 */
data class FileMetrics(
    val readCount: Long,
    val writeCount: Long,
    val deleteCount: Long,
    val averageReadTime: Double,
    val averageWriteTime: Double,
    val totalFilesManaged: Long,
    val totalSizeManaged: Long
)
