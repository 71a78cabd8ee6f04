/*
 * Wraps one file part in a single-element list for the batch upload endpoint and returns the
 * unchecked Retrofit response.
 */
package com.landalix.core.storage.impl.upload

import R4.B
import R4.O_2

import com.landalix.core.storage.api.FileUploadResponseDto

import retrofit2.Response

internal suspend fun DefaultFileUploadService.uploadFileWithProgressResponse(
    filePart: B,
    bizTypeBody: O_2,
): Response<FileUploadResponseDto> {
    return fileUploadApi.uploadFiles(
        files = listOf(filePart),
        bizType = bizTypeBody,
    )
}
