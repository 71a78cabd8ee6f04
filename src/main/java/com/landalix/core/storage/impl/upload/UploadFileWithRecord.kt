/*
 * Uploads one local file and tracks it in the upload cache. It checks the file, saves an UPLOADING
 * record, and sends one multipart part through uploadFileResponse inside safeApiCall. It then
 * saves the record again under the same uploadId as SUCCESS or FAILED. Each outcome becomes a
 * FileUploadResult, and an exception after the file check becomes a FAILED record plus an error
 * with code -1.
 */
package com.landalix.core.storage.impl.upload

import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadRecord
import com.landalix.core.storage.api.FileUploadResult
import com.landalix.core.storage.api.FileUploadStatus
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 上传文件到服务器（内部方法）
 */
private suspend fun DefaultFileUploadService.uploadFileWithRecord(
    file: File,
    bizType: FileBizType
): FileUploadResult {
    // 检查文件是否存在
    if (!file.exists() || !file.isFile) {
        // Missing paths and directories are rejected before any record is saved, so no cache entry
        // is written for them.
        return FileUploadResult.error(-1, "文件不存在或不是有效文件")
    }
    
    // This id is reused by every later record save and by the success result, tying the cache
    // entry to the returned result.
    val uploadId = generateUploadId()

    return try {
        val fileName = file.name

        // 保存上传记录
        val uploadRecord = FileUploadRecord(
            uploadId,
            fileName,
            file.length(),
            bizType,
            null,
            System.currentTimeMillis(),
            FileUploadStatus.UPLOADING
        )
        // Saved before the request is sent, so a record with status UPLOADING exists while it is
        // in flight.
        uploadCacheManager.saveUploadRecord(uploadRecord)

        // 创建文件的 MultipartBody.Part
        val requestFile = file.asRequestBody(
            (getMimeType(fileName) ?: "application/octet-stream").toMediaTypeOrNull()
        )
        // The form field is named "file"; the media type falls back to application/octet-stream
        // when getMimeType returns null.
        val filePart = MultipartBody.Part.createFormData(
            "file",
            file.name,
            requestFile
        )

        // 创建 bizType 的 RequestBody
        val bizTypeRequestBody = createBizTypeRequestBody(bizType)
        
        // 上传文件
        val apiResult = safeApiCall {
            uploadFileResponse(filePart, bizTypeRequestBody)
        }

        when (apiResult) {
            is ApiResult.Success -> {
                val response = apiResult.data
                // Success needs both the flag and code 200; for example, success true with code
                // 201 takes the failure branch.
                if (response.success && response.code == 200) {
                    val urls = response.data
                    // 更新上传记录
                    val updatedRecord = uploadRecord.copy(
                        status = FileUploadStatus.SUCCESS,
                        url = urls.first()
                    )
                    // The record keeps only the first URL, while the result below gets the whole
                    // list.
                    uploadCacheManager.saveUploadRecord(updatedRecord)
                    
                    FileUploadResult.success(urls, uploadId)
                } else {
                    // 更新上传记录为失败
                    val failedRecord = uploadRecord.copy(
                        status = FileUploadStatus.FAILED,
                        errorMessage = response.message
                    )
                    uploadCacheManager.saveUploadRecord(failedRecord)
                    
                    // The server's own code and message are passed through unchanged.
                    FileUploadResult.error(response.code, response.message)
                }
            }
            is ApiResult.Error -> {
                // 更新上传记录为失败
                val failedRecord = uploadRecord.copy(
                    status = FileUploadStatus.FAILED,
                    errorMessage = apiResult.errorMessage
                )
                uploadCacheManager.saveUploadRecord(failedRecord)
                
                // The error's own code and message go into both the record and the result.
                FileUploadResult.error(apiResult.errorCode, apiResult.errorMessage)
            }
            is ApiResult.Loading -> {
                // Unlike the other branches, this one saves nothing, so the stored record stays
                // UPLOADING.
                FileUploadResult.error(-1, "请求仍在处理中")
            }
        }
    } catch (e: Exception) {
        // 保存失败的上传记录
        val failedRecord = FileUploadRecord(
            uploadId,
            file.name,
            file.length(),
            bizType,
            null,
            System.currentTimeMillis(),
            FileUploadStatus.FAILED,
            e.message
        )
        // A fresh record is built because uploadRecord may not exist yet when the exception is
        // thrown; its timestamp is the time of failure.
        uploadCacheManager.saveUploadRecord(failedRecord)
        
        // A fixed message is used when the exception has none.
        FileUploadResult.error(-1, e.message ?: "上传失败")
    }
}
