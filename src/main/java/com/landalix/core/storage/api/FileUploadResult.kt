/*
 * Carries an upload outcome with a status code, message and resulting file URLs, built through the
 * companion factories.
 */
package com.landalix.core.storage.api

/**
 * 文件上传结果
 */
data class FileUploadResult(
    val success: Boolean,
    val code: Int,
    val message: String,
    val fileUrls: List<String>,
    val uploadId: String? = null
) {
    companion object {
        fun success(fileUrls: List<String>, uploadId: String? = null) = 
            FileUploadResult(true, 200, "上传成功", fileUrls, uploadId)
        
        /**
         * Failures always carry no URLs and no upload id.
         */
        fun error(code: Int, message: String) = 
            FileUploadResult(false, code, message, emptyList())
    }
}
