package com.landalix.core.storage.impl.upload

import com.landalix.core.storage.api.FileUploadResponseDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * 上传文件到服务器（内部方法）
 */
internal suspend fun DefaultFileUploadService.uploadFileResponse(filePart: MultipartBody.Part, bizTypeRequestBody: RequestBody): Response<FileUploadResponseDto> {
    // 调用上传接口
    return fileUploadApi.uploadFiles(
        listOf(filePart),
        bizTypeRequestBody
    )
}
