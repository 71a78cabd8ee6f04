/*
 * Uploads a batch of in-memory files in one multipart request and keeps a cached upload record in
 * step with the outcome. A record is saved as UPLOADING before the call. It is then saved again
 * under the same upload id with SUCCESS or FAILED. API and thrown failures come back as error
 * results, and only coroutine cancellation is rethrown.
 */
package com.landalix.core.storage.impl.upload

import R4.O_2

import J0.G_2

import okhttp3.MediaType.Companion.toMediaType
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileData
import com.landalix.core.storage.api.FileUploadRecord
import com.landalix.core.storage.api.FileUploadResult
import com.landalix.core.storage.api.FileUploadStatus
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun DefaultFileUploadService.uploadFileData(
    fileDataList: List<FileData>,
    bizType: FileBizType,
): FileUploadResult {
    // An empty list returns code -1 at once, before any upload id is made or record saved.
    if (fileDataList.isEmpty()) return FileUploadResult.error(-1, "文件数据列表为空")
    val uploadId = generateUploadId()
    val fileName = "批量上传(${fileDataList.size}个文件)"
    return try {
        val initialRecord =
            FileUploadRecord(
                uploadId = uploadId,
                fileName = fileName,
                fileSize = fileDataList.sumOf { it.data.size.toLong() },
                bizType = bizType,
                url = null,
                uploadTime = System.currentTimeMillis(),
                status = FileUploadStatus.UPLOADING,
            )
        uploadCacheManager.saveUploadRecord(initialRecord)
        val fileParts =
            fileDataList.map { fileData ->
                val mimeType =
                    fileData.mimeType
                        ?: getMimeType(fileData.fileName)
                        ?: "application/octet-stream"
                val requestBody = O_2.d(fileData.data, mimeType.toMediaType())
                (G_2.m(fileData.fileName, requestBody))
            }
        val bizTypeBody = createBizTypeRequestBody(bizType)
        when (val result = safeApiCall { fileUploadApi.uploadFiles(fileParts, bizTypeBody) }) {
            is ApiResult.Success -> {
                val uploadResponse = result.data
                // Both the success flag and code 200 are needed; otherwise the server's own code
                // and message become the error.
                if (uploadResponse.success && uploadResponse.code == 200) {
                    val urls = uploadResponse.data
                    // The record keeps only the first returned URL, while the result carries the
                    // whole list.
                    uploadCacheManager.saveUploadRecord(
                        initialRecord
                            .copy(
                                status = FileUploadStatus.SUCCESS,
                                url = urls.first(),
                            ),
                    )
                    FileUploadResult.success(urls, uploadId)
                } else {
                    uploadCacheManager.saveUploadRecord(
                        initialRecord.copy(
                            status = FileUploadStatus.FAILED,
                            message = uploadResponse.message,
                        ),
                    )
                    FileUploadResult.error(uploadResponse.code, uploadResponse.message)
                }
            }
            is ApiResult.Error -> {
                uploadCacheManager.saveUploadRecord(
                    initialRecord.copy(
                        status = FileUploadStatus.FAILED,
                        message = result.errorMessage,
                    ),
                )
                FileUploadResult.error(
                    result.errorCode,
                    result.errorMessage,
                )
            }
            is ApiResult.Loading -> {
                // No record is saved on this branch, so the cached status stays UPLOADING.
                FileUploadResult.error(-1, "请求仍在处理中")
            }
        }
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working, so a cancel is not stored as a failed
        // upload.
        throw e
    } catch (e: Exception) {
        // The failure record is built anew with the current time
        uploadCacheManager.saveUploadRecord(
            FileUploadRecord(
                uploadId = uploadId,
                fileName = fileName,
                fileSize = fileDataList.sumOf { it.data.size.toLong() },
                bizType = bizType,
                url = null,
                uploadTime = System.currentTimeMillis(),
                status = FileUploadStatus.FAILED,
                message = e.message,
            ),
        )
        // Any thrown error maps to code -1 and uses the exception message when there is one.
        FileUploadResult.error(-1, e.message ?: "批量上传失败")
    }
}
