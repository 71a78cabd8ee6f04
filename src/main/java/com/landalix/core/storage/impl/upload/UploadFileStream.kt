package com.landalix.core.storage.impl.upload

import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadResult
import java.io.InputStream

/**
 * 从 InputStream 上传文件
 *
 * @param inputStream 文件输入流
 * @param fileName 文件名（包含扩展名）
 * @param bizType 文件业务类型
 * @param progressCallback 上传进度回调
 * @return 上传结果
 */
private suspend fun DefaultFileUploadService.uploadFileStream(
    inputStream: InputStream,
    fileName: String,
    bizType: FileBizType,
    progressCallback: ((Float) -> Unit)?
): FileUploadResult {
    // The whole stream is read into memory before uploading; use closes it even if reading throws.
    val fileData = inputStream.use { it.readBytes() }
    return uploadFile(
        fileData,
        fileName,
        bizType,
        progressCallback
    )
}
