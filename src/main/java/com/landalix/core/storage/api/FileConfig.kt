package com.landalix.core.storage.api

/**
 * File Configuration
 */
data class FileConfig(
    val baseDirectory: String = "siya_files",
    val maxFileSize: Long = 100 * 1024 * 1024, // 100MB
    val enableCompression: Boolean = true,
    val compressionQuality: Int = 80,
    val enableThumbnails: Boolean = true,
    val thumbnailSize: Int = 200,
    val cleanupOlderThanDays: Int = 30
)
