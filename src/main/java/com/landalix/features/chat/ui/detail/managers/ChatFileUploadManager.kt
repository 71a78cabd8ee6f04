/*
 * Uploads chat images and voice recordings and reports each upload as a cold Flow of UploadResult.
 * The public upload methods check that the file exists and is within the size limit, then pass it
 * to uploadFile. uploadFile calls FileUploadService once and emits a single Success holding the
 * first returned URL, or an Error. For a Uri, the content is first copied into a cache-dir temp
 * file prefixed "upload_", which is deleted once the upload finishes; clearCacheFiles removes any
 * of these files that remain. Failures are emitted as Error values instead of being thrown.
 */
package com.landalix.features.chat.ui.detail.managers

import android.content.Context
import android.net.Uri
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 聊天文件上传管理器
 * 负责处理聊天中的文件上传逻辑，包括图片、音频等
 */
class ChatFileUploadManager @Inject constructor(
    private val fileUploadService: FileUploadService,
    @ApplicationContext private val context: Context,
    private val logger: Logger
) {

    companion object {
        const val MAX_IMAGE_COUNT = 3 // 最大图片数量
        /**
         * This is 10,485,760 bytes. The check uses >, so a file of exactly this size is accepted.
         */
        const val MAX_IMAGE_SIZE = 10 * 1024 * 1024
        const val MAX_VOICE_SIZE = 5 * 1024 * 1024
    }
    
    /**
     * 从Uri创建临时文件
     */
    private fun createTempFileFromUri(uri: Uri): File? {
        // Declared outside the try so the catch can delete a partly written file.
        var tempFile: File? = null
        return try {
            // The "upload_" prefix is what clearCacheFiles matches. The ".jpg" suffix is used
            // whatever the content actually is.
            tempFile = File.createTempFile(
                "upload_",
                ".jpg",
                context.cacheDir
            )
            val inputStream = context.contentResolver.openInputStream(uri)
            
            // The use blocks close both streams even if copyTo throws.
            inputStream?.use { input ->
                tempFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            
            tempFile
        } catch (e: Exception) {
            tempFile?.delete()
            logger.e("Failed to create temp file from URI", e)
            null
        }
    }

    data class UploadProgress(
        val progress: Float,
        val currentBytes: Long,
        val totalBytes: Long
    )

    /**
     * Progress is declared, but none of the flows in this class emit it.
     */
    sealed class UploadResult {
        data class Success(val url: String) : UploadResult()
        data class Error(val exception: Exception) : UploadResult()
        data class Progress(val progress: UploadProgress) : UploadResult()
    }

    /**
     * 上传图片文件
     */
    fun uploadImageFile(file: File): Flow<UploadResult> = flow {
        try {
            // 检查文件大小
            if (file.length() > MAX_IMAGE_SIZE) {
                emit(UploadResult.Error(Exception("Image size exceeds 10MB limit")))
                // Ends the flow after the single Error, so no upload is attempted.
                return@flow
            }
        } catch (e: Exception) {
            logger.e("Failed to upload image file", e)
            emit(UploadResult.Error(e))
            return@flow
        }

        // 上传文件
        uploadFile(file, FileBizType.CHAT).collect { result ->
            emit(result)
        }
    }.catch { e ->
        logger.e("Upload flow error", e)
        // Catches exceptions that escape upstream, including those from the collected upload.
        // Because the caught value is a Throwable, it is wrapped so it fits UploadResult.Error.
        emit(UploadResult.Error(Exception(e)))
    }

    /**
     * 从Uri上传图片
     */
    fun uploadImageFromUri(uri: Uri): Flow<UploadResult> = flow {
        // This is a val assigned inside the try. Every path that leaves it null returns, so it is
        // non-null after the try.
        val tempFile: File?
        try {
            // 从Uri创建临时文件
            tempFile = createTempFileFromUri(uri)
            if (tempFile == null) {
                emit(UploadResult.Error(Exception("Failed to create temp file from URI")))
                return@flow
            }

            // 检查文件大小
            if (tempFile.length() > MAX_IMAGE_SIZE) {
                // Deleted here because this early return skips the finally below.
                tempFile.delete()
                emit(UploadResult.Error(Exception("Image size exceeds 10MB limit")))
                return@flow
            }
        } catch (e: Exception) {
            logger.e("Failed to upload image from URI", e)
            emit(UploadResult.Error(e))
            return@flow
        }

        // 上传文件
        try {
            // The finally deletes the temp file after success, after an error, or if the collector
            // cancels.
            uploadFile(tempFile, FileBizType.CHAT).collect { result ->
                emit(result)
            }
        } finally {
            // 清理临时文件
            tempFile.delete()
        }
    }.catch { e ->
        logger.e("Upload flow error", e)
        emit(UploadResult.Error(Exception(e)))
    }

    /**
     * 上传语音文件
     */
    fun uploadVoiceFile(filePath: String): Flow<UploadResult> = flow {
        // The existence check runs before length(), because length() returns 0 for a missing file
        // and would pass the size check.
        val voiceFile = File(filePath)
        try {
            if (!voiceFile.exists()) {
                emit(UploadResult.Error(Exception("Voice file not found")))
                return@flow
            }

            // 检查文件大小
            if (voiceFile.length() > MAX_VOICE_SIZE) {
                emit(UploadResult.Error(Exception("Voice size exceeds 5MB limit")))
                return@flow
            }
        } catch (e: Exception) {
            logger.e("Failed to upload voice file", e)
            emit(UploadResult.Error(e))
            return@flow
        }

        // 上传文件
        uploadFile(voiceFile, FileBizType.CHAT).collect { result ->
            emit(result)
        }
    }.catch { e ->
        logger.e("Upload flow error", e)
        emit(UploadResult.Error(Exception(e)))
    }

    /**
     * 执行文件上传
     */
    private fun uploadFile(
        file: File,
        bizType: FileBizType
    ): Flow<UploadResult> = flow {
        // The result is built first and emitted outside the try. This keeps a downstream exception
        // raised during emit from being reported as an upload failure.
        val result = try {
            // 执行实际上传
            val response = fileUploadService.uploadFile(file, bizType)
            
            // Success needs the success flag and at least one URL. Any extra URLs are ignored.
            if (response.success && response.fileUrls.isNotEmpty()) {
                val url = response.fileUrls.first()
                logger.d("File uploaded successfully: $url")
                UploadResult.Success(url)
            } else {
                logger.e("File upload failed: ${response.message}")
                UploadResult.Error(Exception(response.message))
            }
        } catch (e: Exception) {
            logger.e("File upload exception", e)
            UploadResult.Error(e)
        }
        emit(result)
    }

    /**
     * 清理临时文件
     */
    fun clearCacheFiles() {
        try {
            // listFiles() can return null, in which case nothing is deleted.
            context.cacheDir.listFiles()?.forEach { file ->
                if (file.name.startsWith("upload_")) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            logger.e("Failed to clear cache files", e)
        }
    }

    /**
     * 获取剩余上传图片数量
     */
    fun getRemainingImageSlots(currentCount: Int): Int {
        // For example, 1 gives 2, and 5 gives 0 instead of -2.
        return (MAX_IMAGE_COUNT - currentCount).coerceAtLeast(0)
    }

    /**
     * 验证图片数量限制
     */
    fun validateImageCount(currentCount: Int): Boolean {
        // For example, 2 gives true and 3 gives false, so this is true while at least one slot
        // remains.
        return currentCount < MAX_IMAGE_COUNT
    }
}
