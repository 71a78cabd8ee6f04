package com.landalix.core.storage.api

/**
 * 上传记录（用于历史记录）
 */
data class FileUploadRecord(
    val uploadId: String,
    val fileName: String,
    val fileSize: Long,
    val bizType: FileBizType,
    val fileUrl: String?,
    val uploadTime: Long,
    val status: FileUploadStatus,
    val errorMessage: String? = null
)
