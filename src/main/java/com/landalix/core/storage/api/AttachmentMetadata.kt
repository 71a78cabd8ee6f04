package com.landalix.core.storage.api

/**
 * 附件元数据，用于存储诸如文件大小、持续时间、维度等信息
 */
data class AttachmentMetadata(
    val fileName: String? = null,
    val fileSize: Long? = null,
    val duration: Int? = null, // 用于语音/视频时长
    val width: Int? = null,     // 用于图片/视频宽度
    val height: Int? = null,    // 用于图片/视频高度
)
