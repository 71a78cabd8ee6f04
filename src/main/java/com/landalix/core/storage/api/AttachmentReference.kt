package com.landalix.core.storage.api

/**
 * 附件引用POJO，用于表示单个附件的元数据和远程URL
 */
data class AttachmentReference(
    val type: AttachmentType,
    val fileId: String,
    val url: String,
    val metadata: AttachmentMetadata? = null
)
