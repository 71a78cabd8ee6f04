/*
 * Private extension on DefaultFileUploadService that sends a list of file parts with the
 * business-type body to the upload endpoint in one call.
 */
package com.landalix.core.storage.impl.upload

import com.landalix.core.storage.api.FileUploadResponseDto
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * 上传文件到服务器（内部方法，供批量上传使用）
 */
private suspend fun DefaultFileUploadService.uploadFileDataResponse(fileParts: List<MultipartBody.Part>, bizTypeRequestBody: RequestBody): Response<FileUploadResponseDto> {

    // 上传文件
    val response = fileUploadApi.uploadFiles(fileParts, bizTypeRequestBody)
    // The raw Response is returned unchecked, so the caller reads status and body.
    return response
}
