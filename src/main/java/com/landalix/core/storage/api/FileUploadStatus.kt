/*
 * Names the four states an upload can report.
 */
package com.landalix.core.storage.api

/**
 * 文件上传状态
 */
enum class FileUploadStatus {
    UPLOADING,
    SUCCESS,
    FAILED,
    CANCELLED
}
