package com.landalix.core.storage.api

/**
 * Space of the volume holding the managed files, and the bytes used per file category.
 */
data class StorageUsage(
    val totalBytes: Long,
    val usedBytes: Long,
    val availableBytes: Long,
    val categoryUsage: Map<FileCategory, Long>
)
