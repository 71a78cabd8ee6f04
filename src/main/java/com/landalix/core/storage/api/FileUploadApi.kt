package com.landalix.core.storage.api

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 文件上传相关 API.
 */
interface FileUploadApi {

    /**
     * 上传文件.
     *
     * @param files 文件列表.
     */
    @Multipart
    @POST("system/v1/file/upload")
    suspend fun uploadFiles(
        @Part files: List<MultipartBody.Part>,
        @Part("bizType") bizType: RequestBody? = null,
    ): Response<FileUploadResponseDto>
}
