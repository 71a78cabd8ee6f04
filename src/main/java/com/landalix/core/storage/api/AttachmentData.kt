/*
 * Represents an attachment's state as exactly one of four cases: a local file, a remote URL,
 * loading progress or a failure.
 */
package com.landalix.core.storage.api

import java.io.File

/**
 * 附件数据底层类
 */
sealed class AttachmentData {
    data class Local(val file: File) : AttachmentData()
    data class Remote(val url: String) : AttachmentData()
    data class Loading(val progress: Float) : AttachmentData() // 加载进度
    data class Error(val exception: Exception) : AttachmentData() // 错误信息
}
