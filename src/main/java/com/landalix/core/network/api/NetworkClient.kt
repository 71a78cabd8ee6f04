package com.landalix.core.network.api

import java.io.File

import kotlinx.coroutines.flow.Flow

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * Contract for building Retrofit services and for file transfer and streaming calls.
 */
interface NetworkClient {
    fun <T> createService(serviceClass: Class<T>): T
    /**
     * Like createService, but also takes a retry limit, which is 3 unless given.
     */
    fun <T> createServiceWithRetry(serviceClass: Class<T>, maxRetries: Int = 3): T
    /**
     * Progress is reported as a Float; the callback is optional and defaults to null.
     */
    suspend fun uploadLargeFile(url: String, file: File, progressCallback: ((Float) -> Unit)? = null): ApiResult<ResponseBody>
    /**
     * Downloads a file from the specified URL to the target file path
     * @param url The URL to download from
     * @param targetFile The file where the content will be saved
     * @param progressCallback Optional callback for download progress
     * @return ApiResult with the downloaded file or an error
     */
    suspend fun downloadFile(
        url: String,
        targetFile: File,
        progressCallback: ((Float) -> Unit)? = null
    ): ApiResult<File>
    
    /**
     * Makes a streaming request to the specified URL
     * @param url The URL to make the request to
     * @param headers Optional headers to include in the request
     * @param body Optional request body
     * @return Flow of String chunks as they are received
     */
    suspend fun streamRequest(
        url: String,
        headers: Map<String, String> = emptyMap(),
        body: Any? = null
    ): Flow<String>

    /**
     * Exposes the Retrofit instance directly to callers.
     */
    val retrofit: Retrofit
}
