package com.landalix.core.storage.api

/**
 * File Metrics
 */
data class FileMetrics(
    val totalReadOperations: Int,
    val totalWriteOperations: Int,
    val totalDeleteOperations: Int,
    val averageReadTimeMs: Double,
    val averageWriteTimeMs: Double,
    val totalBytesRead: Long,
    val totalBytesWritten: Long
)
