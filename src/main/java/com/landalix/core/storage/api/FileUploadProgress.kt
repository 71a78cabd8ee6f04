package com.landalix.core.storage.api

/**
 * 上传进度回调
 */
sealed class FileUploadProgress {
    /** 开始上传 */
    data object Started : FileUploadProgress()

    /** 上传中 */
    data class Uploading(
        val progress: Float,
        val bytesUploaded: Long,
        val totalBytes: Long
    ) : FileUploadProgress()

    /** 上传完成 */
    data class Completed(val result: FileUploadResult) : FileUploadProgress()

    /** 上传失败 */
    data class Failed(val error: Throwable) : FileUploadProgress()

    /** 上传取消 */
    data object Cancelled : FileUploadProgress()
}
