/*
 * Uploads one file as a multipart request and reports its stages as a cold flow. The stages run in
 * order: Started, then fixed Uploading fractions of 0.1, 0.5 and 0.9, then Completed or Failed.
 * The fractions do not measure bytes actually sent. Each stage is mirrored into uploadCacheManager
 * as a FileUploadRecord keyed by one uploadId, first as UPLOADING and then as SUCCESS or FAILED.
 * The upload sits in activeUploads only while the flow runs, and finally removes it on every
 * outcome.
 */
package com.landalix.core.storage.impl.upload

import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadProgress
import com.landalix.core.storage.api.FileUploadRecord
import com.landalix.core.storage.api.FileUploadResult
import com.landalix.core.storage.api.FileUploadStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 单个文件的带进度上传数据流实现
 * 作为DefaultFileUploadService的扩展函数，复用服务实例的所有工具和依赖
 *
 * @param file 待上传的文件对象
 * @param bizType 业务类型
 * @return Flow<FileUploadProgress> 包含进度状态和上传结果的数据流
 */
internal suspend fun DefaultFileUploadService.uploadFileWithProgress(
    file: File,
    bizType: FileBizType
): Flow<FileUploadProgress> = flow {
    // 文件有效性校验：不存在或非文件直接失败
    if (!file.exists() || !file.isFile) {
        // An invalid path ends the flow with a single Failed, before any uploadId, record or
        // active task is created.
        emit(FileUploadProgress.Failed(IllegalArgumentException("文件不存在或不是有效文件")))
        return@flow
    }

    // 生成唯一上传ID，关联整个上传流程
    val uploadId = generateUploadId()
    // Set when the collector throws from emit; such exceptions are rethrown, never emitted.
    var downstreamFailed = false
    // Wrapping emit lets the catch block tell collector exceptions apart from upload failures,
    // because emitting again after the collector has thrown breaks the flow's exception
    // transparency.
    suspend fun send(value: FileUploadProgress) {
        try {
            emit(value)
        } catch (t: Throwable) {
            downstreamFailed = true
            throw t
        }
    }
    // Everything after the uploadId exists is inside this try, so the finally removes the
    // activeUploads entry even if a save or the request throws.
    try {
        // 发送上传启动状态
        send(FileUploadProgress.Started)

        // 保存初始上传记录到缓存
        val record = FileUploadRecord(
            uploadId = uploadId,
            fileName = file.name,
            fileSize = file.length(),
            bizType = bizType,
            fileUrl = null,
            timestamp = System.currentTimeMillis(),
            status = FileUploadStatus.UPLOADING
        )
        // This record is saved only after Started has reached the collector.
        uploadCacheManager.saveUploadRecord(record)

        // 注册上传任务到活动任务集合
        val task = UploadTask(uploadId, file.length(), { })
        // The entry is keyed by uploadId, which is the same key the finally block removes.
        activeUploads[uploadId] = task

        // 模拟初始上传中状态（10%进度）
        send(FileUploadProgress.Uploading(progress = 0.1f, uploadedSize = 0L, totalSize = file.length()))

        // 构建Multipart请求体，包含文件和业务类型
        val mediaType = (getMimeType(file.name) ?: "application/octet-stream").toMediaType()
        val requestBody = file.asRequestBody(mediaType)
        // The form field is named "file", and the part carries the original file name.
        val multipart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val bizTypePart = createBizTypeRequestBody(bizType)

        // 模拟上传过程进度（50%）
        send(FileUploadProgress.Uploading(progress = 0.5f, uploadedSize = file.length() / 2, totalSize = file.length()))

        // 调用网络API上传文件，通过safeApiCall处理异常
        val result = safeApiCall { uploadResponse(multipart, bizTypePart) }

        // 模拟上传完成进度（90%）
        send(FileUploadProgress.Uploading(progress = 0.9f, uploadedSize = (file.length() * 0.9).toLong(), totalSize = file.length()))

        // 处理API调用结果
        when (result) {
            is ApiResult.Success -> {
                val responseDto = result.data
                // Both checks must pass, so a body with success true but code 500 takes the
                // failure branch and stores the server's message.
                if (responseDto.success && responseDto.code == 200) {
                    val fileUrls = responseDto.data
                    // 更新缓存中的上传成功记录
                    val successRecord = record.copy(fileUrl = fileUrls.first(), status = FileUploadStatus.SUCCESS)
                    // The copy keeps the original uploadId and timestamp and changes only the URL
                    // and status.
                    uploadCacheManager.saveUploadRecord(successRecord)
                    // 发送上传完成状态，包含结果
                    send(FileUploadProgress.Completed(FileUploadResult.success(fileUrls, uploadId)))
                } else {
                    val errorMsg = responseDto.message
                    // 更新缓存中的失败记录
                    val failRecord = record.copy(status = FileUploadStatus.FAILED, errorMsg = errorMsg)
                    uploadCacheManager.saveUploadRecord(failRecord)
                    send(FileUploadProgress.Failed(Exception(errorMsg)))
                }
            }

            is ApiResult.Error -> {
                // 异常情况缓存失败记录
                val failRecord = record.copy(status = FileUploadStatus.FAILED, errorMsg = result.errorMessage)
                uploadCacheManager.saveUploadRecord(failRecord)
                send(FileUploadProgress.Failed(Exception(result.errorMessage)))
            }

            is ApiResult.Loading -> {
                // This branch writes no new record, so the cached status stays UPLOADING.
                send(FileUploadProgress.Failed(Exception("请求仍在处理中")))
            }
        }
    } catch (e: Exception) {
        // Exceptions thrown by the collector are rethrown unchanged instead of being turned into a
        // Failed emission.
        if (downstreamFailed) throw e
        // 全局异常捕获，确保流程异常可追踪
        val exceptionRecord = FileUploadRecord(
            uploadId = uploadId,
            fileName = file.name,
            fileSize = file.length(),
            bizType = bizType,
            fileUrl = null,
            timestamp = System.currentTimeMillis(),
            status = FileUploadStatus.FAILED,
            errorMsg = e.message
        )
        // A fresh record is built because the earlier record is scoped inside the try, and the
        // exception may arise before that record was saved.
        uploadCacheManager.saveUploadRecord(exceptionRecord)
        emit(FileUploadProgress.Failed(e))
    } finally {
        // 清理活动任务，确保资源释放
        activeUploads.remove(uploadId)
    }
}
