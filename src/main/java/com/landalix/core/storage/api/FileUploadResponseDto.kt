package com.landalix.core.storage.api

import kotlinx.serialization.Serializable

/**
 * 文件上传响应
 */
@Serializable
data class FileUploadResponseDto(
    val code: Int,
    val message: String,
    val data: List<String>,
    val success: Boolean
)
