/*
 * Uploads several files in one multipart request and tracks the attempt in the upload cache under
 * a locally generated id. After validation, an UPLOADING record is saved, parts are built and sent
 * through safeApiCall, and the outcome maps to a FileUploadResult. Success, business-error,
 * API-error and exception paths each overwrite that id with a SUCCESS or FAILED record; validation
 * failures write nothing.
 */
package com.landalix.core.storage.impl.upload

import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadRecord
import com.landalix.core.storage.api.FileUploadResult
import com.landalix.core.storage.api.FileUploadStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 批量上传文件
 * 将多个文件一次性上传到服务器
 */
suspend fun DefaultFileUploadService.uploadFilesBatch(files: List<File>, bizType: FileBizType): FileUploadResult {
    if (files.isEmpty()) {
        return FileUploadResult.error(-1, "文件列表为空")
    }

    // Missing paths and directories are both rejected, and the message lists only their names,
    // e.g. [a.jpg, tmp].
    val invalidFiles = files.filter { !it.exists() || !it.isFile }
    if (invalidFiles.isNotEmpty()) {
        return FileUploadResult.error(
            -1, "存在无效文件: ${invalidFiles.map { it.name }}"
        )
    }

    // Generated before the try so the exception branch can save its FAILED record under the same
    // id as the UPLOADING one.
    val fileId = generateUploadId()

    try {

        // 计算总大小和描述
        val totalSize = files.sumOf { it.length() }
        // The cached file name is this count label, not a real name; three files give 批量上传(3个文件).
        val description = "批量上传(${files.size}个文件)"

        // 保存上传中状态
        val record = FileUploadRecord(
            fileId = fileId,
            fileName = description,
            totalSize = totalSize,
            bizType = bizType,
            remoteFileId = null,
            createdAt = System.currentTimeMillis(),
            status = FileUploadStatus.UPLOADING
        )
        uploadCacheManager.saveUploadRecord(record)

        val multipartFiles = files.map { file ->
            val mediaType = getMimeType(file.name) ?: "application/octet-stream"
            val requestFile = file.asRequestBody(mediaType.toMediaType())
            // Each part uses the file name as both form field and filename, falling back to
            // octet-stream when getMimeType returns null.
            MultipartBody.Part.createFormData(file.name, file.name, requestFile)
        }

        val bizTypeBody = createBizTypeRequestBody(bizType)

        // 使用safeApiCall处理API调用
        val result = safeApiCall { fileUploadApi.uploadFiles(multipartFiles, bizTypeBody) }

        // 处理API调用结果
        return when (result) {
            is ApiResult.Success -> {
                val uploadResult = result.data

                // Both the flag and code 200 are required; either failing takes the business-error
                // branch.
                if (uploadResult.success && uploadResult.code == 200) {
                    // 上传成功，更新状态
                    val fileIds = uploadResult.data
                    val firstFileId = fileIds.first()
                    // Only the first returned id is stored as remoteFileId, while the caller still
                    // receives the full list plus the local id.
                    record.copy(
                        remoteFileId = firstFileId, status = FileUploadStatus.SUCCESS
                    ).let { successRecord ->
                        uploadCacheManager.saveUploadRecord(successRecord)
                    }

                    FileUploadResult.success(fileIds, fileId)
                } else {
                    // 业务错误，更新状态
                    record.copy(
                        status = FileUploadStatus.FAILED, message = uploadResult.message
                    ).let { failedRecord ->
                        uploadCacheManager.saveUploadRecord(failedRecord)
                    }

                    FileUploadResult.error(
                        uploadResult.code, uploadResult.message
                    )
                }
            }

            is ApiResult.Error -> {
                // API错误，更新状态
                record.copy(
                    status = FileUploadStatus.FAILED, message = result.errorMessage
                ).let { failedRecord ->
                    uploadCacheManager.saveUploadRecord(failedRecord)
                }

                // The error code and message from safeApiCall go unchanged into both the record
                // and the result.
                FileUploadResult.error(
                    result.errorCode, result.errorMessage
                )
            }

            is ApiResult.Loading -> {
                // 不应该到达这里
                FileUploadResult.error(-1, "请求仍在处理中")
            }
        }

    } catch (e: Exception) {
        // 异常处理
        val description = "批量上传(${files.size}个文件)"
        // A new record is built because the try block's one is out of scope, so createdAt is the
        // failure time.
        val failedRecord = FileUploadRecord(
            fileId = fileId,
            fileName = description,
            totalSize = files.sumOf { it.length() },
            bizType = bizType,
            remoteFileId = null,
            createdAt = System.currentTimeMillis(),
            status = FileUploadStatus.FAILED,
            message = e.message
        )
        uploadCacheManager.saveUploadRecord(failedRecord)

        // -1 marks local failures, as in validation; the fallback text covers exceptions without a
        // message.
        return FileUploadResult.error(-1, e.message ?: "批量上传失败")
    }
}
