package com.landalix.core.storage.api

/**
 * File Information
 */
data class FileInfo(
    val path: String,
    val name: String,
    val size: Long,
    val mimeType: String?,
    val createdAt: Long,
    val modifiedAt: Long,
    val category: FileCategory
)
