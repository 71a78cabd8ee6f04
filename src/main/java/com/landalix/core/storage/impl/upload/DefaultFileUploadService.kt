/*
 * Uploads files, byte arrays, streams and batches to a server through one multipart endpoint, and
 * keeps an upload record in a cache before and after each request. Each upload path builds "files"
 * parts plus a plain-text bizType part, calls the API through safeApiCall, and turns the ApiResult
 * into a FileUploadResult. A response counts as successful only when its success flag is set and
 * its code is 200. The stream variant copies its input to a temporary file and reuses the File
 * variant, and the progress flow emits staged progress values before calling that same File
 * variant. Records are keyed by a generated uploadId, which cancelUpload also uses to find an
 * entry in activeUploads.
 */
package com.landalix.core.storage.impl.upload

import android.content.Context
import android.webkit.MimeTypeMap
import com.landalix.core.network.api.ApiResult
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.safeApiCall
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileData
import com.landalix.core.storage.api.FileUploadApi
import com.landalix.core.storage.api.FileUploadProgress
import com.landalix.core.storage.api.FileUploadRecord
import com.landalix.core.storage.api.FileUploadResult
import com.landalix.core.storage.api.FileUploadService
import com.landalix.core.storage.api.FileUploadStatus
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * 默认文件上传服务实现
 * 基于NetworkClient，提供高效可靠的文件上传功能
 */
@Singleton
class DefaultFileUploadService @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkClient: NetworkClient,
    private val uploadCacheManager: UploadCacheManager
) : FileUploadService {

    /**
     * Built once when the singleton is constructed, so every upload method shares the same API
     * proxy from networkClient.
     */
    private val fileUploadApi: FileUploadApi = networkClient.createService(FileUploadApi::class.java)
    /**
     * Maps an uploadId to its running task. It is a concurrent map so that cancelUpload can read
     * and remove entries from any thread; cancelUpload is the only place here that reads it.
     */
    private val activeUploads = ConcurrentHashMap<String, UploadTask>()

    /**
     * Saves an UPLOADING record, sends the file as a single "files" part, then saves the record
     * again under the same uploadId with its final status. Server and network failures come back
     * as an error result rather than an exception; only coroutine cancellation propagates to the
     * caller.
     */
    override suspend fun uploadFile(
        file: File,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)?
    ): FileUploadResult {
        // Runs on the IO dispatcher because file.length(), the request body read and the cache
        // writes can all block.
        return withContext(Dispatchers.IO) {
            // Created outside the try block so that the catch block can record the failure under
            // the same id.
            val uploadId = generateUploadId()

            try {
                // 保存上传记录
                val record = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = file.name,
                    fileSize = file.length(),
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.UPLOADING
                )
                // Saved before the request is made, so the upload already shows in the history
                // while it is in flight.
                uploadCacheManager.saveUploadRecord(record)

                // 准备上传数据
                val mimeType = getMimeType(file.name) ?: "application/octet-stream"
                // The file is read when the request is written, not here, so it must still exist
                // until the call returns. A name with no known extension, such as "notes", gets
                // application/octet-stream from the line above.
                val requestBody = file.asRequestBody(mimeType.toMediaType())
                // The part name "files" is the same one the batch methods use, so single and batch
                // uploads go to the same endpoint shape.
                val filePart = MultipartBody.Part.createFormData("files", file.name, requestBody)
                val bizTypeRequestBody = createBizTypeRequestBody(bizType)

                // 执行上传
                val result = safeApiCall {
                    fileUploadApi.uploadFiles(
                        files = listOf(filePart),
                        bizType = bizTypeRequestBody
                    )
                }

                // 处理响应结果
                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data
                        // Both checks must pass. A body with success true and code 201, or with
                        // code 200 and success false, is treated as a failure and reported with
                        // the server's code and message.
                        if (response.success && response.code == 200) {
                            val fileUrls = response.data
                            // Only the first returned URL is stored on the record, while the
                            // caller gets the full list. If the list is empty, fileUrl stays null.
                            val updatedRecord = record.copy(
                                fileUrl = fileUrls.firstOrNull(),
                                status = FileUploadStatus.SUCCESS
                            )
                            uploadCacheManager.saveUploadRecord(updatedRecord)

                            FileUploadResult.success(fileUrls, uploadId)
                        } else {
                            val errorRecord = record.copy(
                                status = FileUploadStatus.FAILED,
                                errorMessage = response.message
                            )
                            uploadCacheManager.saveUploadRecord(errorRecord)
                            // The error code here comes from the response body, not from the HTTP
                            // status.
                            FileUploadResult.error(response.code, response.message)
                        }
                    }
                    is ApiResult.Error -> {
                        val errorRecord = record.copy(
                            status = FileUploadStatus.FAILED,
                            errorMessage = result.errorMessage
                        )
                        uploadCacheManager.saveUploadRecord(errorRecord)
                        // The code and message are passed through from the error value produced by
                        // safeApiCall.
                        FileUploadResult.error(result.errorCode, result.errorMessage)
                    }
                    is ApiResult.Loading -> {
                        FileUploadResult.error(-1, "请求仍在处理中")
                    }
                }
            } catch (e: CancellationException) {
                // CancellationException is a subclass of Exception, so this catch has to come
                // before the generic one. Rethrowing it lets cancellation propagate instead of
                // being saved as a failed upload.
                throw e
            } catch (e: Exception) {
                // A fresh record is built because record is scoped inside the try block. It gets a
                // new uploadTime, and file.length() gives 0 for a file that does not exist.
                val errorRecord = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = file.name,
                    fileSize = file.length(),
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.FAILED,
                    errorMessage = e.message
                )
                uploadCacheManager.saveUploadRecord(errorRecord)
                // -1 marks a local failure, and a fixed message stands in when the exception
                // carries none.
                FileUploadResult.error(-1, e.message ?: "上传失败")
            }
        }
    }

    /**
     * Follows the same record and response handling as the File overload. The size is data.size,
     * and the body is built from the array, so no file is read.
     */
    override suspend fun uploadFile(
        data: ByteArray,
        fileName: String,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)?
    ): FileUploadResult {
        return withContext(Dispatchers.IO) {
            val uploadId = generateUploadId()

            try {
                // 保存上传记录
                val record = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = fileName,
                    fileSize = data.size.toLong(),
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.UPLOADING
                )
                uploadCacheManager.saveUploadRecord(record)

                // 准备上传数据
                val mimeType = getMimeType(fileName) ?: "application/octet-stream"
                // The whole array is kept in memory as the request body until the call finishes.
                val requestBody = data.toRequestBody(mimeType.toMediaType())
                val filePart = MultipartBody.Part.createFormData("files", fileName, requestBody)
                val bizTypeRequestBody = createBizTypeRequestBody(bizType)

                // 执行上传
                val result = safeApiCall {
                    fileUploadApi.uploadFiles(
                        files = listOf(filePart),
                        bizType = bizTypeRequestBody
                    )
                }

                // 处理响应结果
                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data
                        if (response.success && response.code == 200) {
                            val fileUrls = response.data
                            val updatedRecord = record.copy(
                                fileUrl = fileUrls.firstOrNull(),
                                status = FileUploadStatus.SUCCESS
                            )
                            uploadCacheManager.saveUploadRecord(updatedRecord)

                            FileUploadResult.success(fileUrls, uploadId)
                        } else {
                            val errorRecord = record.copy(
                                status = FileUploadStatus.FAILED,
                                errorMessage = response.message
                            )
                            uploadCacheManager.saveUploadRecord(errorRecord)
                            FileUploadResult.error(response.code, response.message)
                        }
                    }
                    is ApiResult.Error -> {
                        val errorRecord = record.copy(
                            status = FileUploadStatus.FAILED,
                            errorMessage = result.errorMessage
                        )
                        uploadCacheManager.saveUploadRecord(errorRecord)
                        FileUploadResult.error(result.errorCode, result.errorMessage)
                    }
                    is ApiResult.Loading -> {
                        FileUploadResult.error(-1, "请求仍在处理中")
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Rebuilt the same way as in the File overload; the size is still the array length
                // because the data is in memory.
                val errorRecord = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = fileName,
                    fileSize = data.size.toLong(),
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.FAILED,
                    errorMessage = e.message
                )
                uploadCacheManager.saveUploadRecord(errorRecord)
                FileUploadResult.error(-1, e.message ?: "上传失败")
            }
        }
    }

    /**
     * Copies the stream to a temporary file and hands it to the File overload, so the uploadId and
     * record come from that call. The record carries the temp file's name, which equals fileName.
     */
    override suspend fun uploadFile(
        inputStream: InputStream,
        fileName: String,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)?
    ): FileUploadResult {
        return withContext(Dispatchers.IO) {
            // Written to a per-call folder in the app cache dir. The millisecond folder name keeps
            // two streams with the same fileName apart, while the file keeps the caller's name.
            val tempFile = File(File(context.cacheDir, "temp_${System.currentTimeMillis()}"), fileName)
            // The caller keeps ownership of inputStream: it is read to the end but not closed
            // here, and only the output stream is closed by use. A copy failure is not caught, so
            // it propagates to the caller, unlike upload errors.
            try {
                // Creates the per-call folder first; the file cannot be opened for writing while
                // its parent folder does not exist.
                tempFile.parentFile?.mkdirs()
                // 将InputStream写入临时文件
                tempFile.outputStream().use { output ->
                    inputStream.copyTo(output)
                }

                // 上传临时文件
                val result = uploadFile(tempFile, bizType, progressCallback)
                result
            } finally {
                // 清理临时文件
                if (tempFile.exists()) {
                    // The file has to be deleted first, because File.delete on a directory only
                    // succeeds when the directory is empty, and the folder delete below would
                    // otherwise leave it behind.
                    tempFile.delete()
                }
                // This runs even when the copy or the upload threw, so a failed call leaves no
                // temp folder in the cache dir.
                tempFile.parentFile?.delete()
            }
        }
    }

    /**
     * Sends every file as a "files" part in one request, with a single record that describes the
     * whole batch.
     */
    override suspend fun uploadFiles(
        files: List<File>,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)?
    ): FileUploadResult {
        return withContext(Dispatchers.IO) {
            // Returns before an id is generated or any record is saved, so an empty call leaves no
            // trace in the history.
            if (files.isEmpty()) {
                return@withContext FileUploadResult.error(-1, "文件列表不能为空")
            }

            val uploadId = generateUploadId()
            // For example, files of 100, 250 and 0 bytes give a total of 350. It is computed
            // before the try block so the catch block can reuse it.
            val totalSize = files.sumOf { it.length() }

            try {
                // 保存上传记录
                val record = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = "批量上传(${files.size}个文件)",
                    fileSize = totalSize,
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.UPLOADING
                )
                uploadCacheManager.saveUploadRecord(record)

                // 准备文件部分
                val fileParts = files.map { file ->
                    val requestBody = file.asRequestBody(getMimeType(file.name)?.toMediaTypeOrNull())
                    // When getMimeType returns null, the part is sent with no Content-Type at all,
                    // unlike the single-file path, which falls back to application/octet-stream.
                    MultipartBody.Part.createFormData("files", file.name, requestBody)
                }

                val bizTypeRequestBody = createBizTypeRequestBody(bizType)

                // 执行批量上传
                val result = safeApiCall {
                    fileUploadApi.uploadFiles(
                        files = fileParts,
                        bizType = bizTypeRequestBody
                    )
                }

                // 处理响应结果
                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data
                        if (response.success && response.code == 200) {
                            val fileUrls = response.data
                            // All URLs are joined into one field: ["u1","u2"] becomes "u1,u2", and
                            // an empty list becomes "".
                            val updatedRecord = record.copy(
                                fileUrl = fileUrls.joinToString(","),
                                status = FileUploadStatus.SUCCESS
                            )
                            uploadCacheManager.saveUploadRecord(updatedRecord)

                            FileUploadResult.success(fileUrls, uploadId)
                        } else {
                            val errorRecord = record.copy(
                                status = FileUploadStatus.FAILED,
                                errorMessage = response.message
                            )
                            uploadCacheManager.saveUploadRecord(errorRecord)
                            FileUploadResult.error(response.code, response.message)
                        }
                    }
                    is ApiResult.Error -> {
                        val errorRecord = record.copy(
                            status = FileUploadStatus.FAILED,
                            errorMessage = result.errorMessage
                        )
                        uploadCacheManager.saveUploadRecord(errorRecord)
                        FileUploadResult.error(result.errorCode, result.errorMessage)
                    }
                    is ApiResult.Loading -> {
                        FileUploadResult.error(-1, "请求仍在处理中")
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val errorRecord = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = "批量上传(${files.size}个文件)",
                    fileSize = totalSize,
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.FAILED,
                    errorMessage = e.message
                )
                uploadCacheManager.saveUploadRecord(errorRecord)
                FileUploadResult.error(-1, e.message ?: "批量上传失败")
            }
        }
    }

    /**
     * Works like uploadFiles but takes in-memory FileData. The content type comes from
     * fileData.mimeType rather than from the file name.
     */
    override suspend fun uploadFileData(
        fileDataList: List<FileData>,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)?
    ): FileUploadResult {
        return withContext(Dispatchers.IO) {
            if (fileDataList.isEmpty()) {
                return@withContext FileUploadResult.error(-1, "文件数据列表不能为空")
            }

            val uploadId = generateUploadId()
            // The total is the sum of the byte array lengths.
            val totalSize = fileDataList.sumOf { it.data.size.toLong() }

            try {
                // 保存上传记录
                val record = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = "批量数据上传(${fileDataList.size}个文件)",
                    fileSize = totalSize,
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.UPLOADING
                )
                uploadCacheManager.saveUploadRecord(record)

                // 准备文件部分
                val fileParts = fileDataList.map { fileData ->
                    val requestBody = fileData.data.toRequestBody(
                        fileData.mimeType?.toMediaTypeOrNull()
                    )
                    // A null mimeType leaves this part without a Content-Type.
                    MultipartBody.Part.createFormData("files", fileData.fileName, requestBody)
                }

                val bizTypeRequestBody = createBizTypeRequestBody(bizType)

                // 执行批量上传
                val result = safeApiCall {
                    fileUploadApi.uploadFiles(
                        files = fileParts,
                        bizType = bizTypeRequestBody
                    )
                }

                // 处理响应结果
                when (result) {
                    is ApiResult.Success -> {
                        val response = result.data
                        if (response.success && response.code == 200) {
                            val fileUrls = response.data
                            val updatedRecord = record.copy(
                                fileUrl = fileUrls.joinToString(","),
                                status = FileUploadStatus.SUCCESS
                            )
                            uploadCacheManager.saveUploadRecord(updatedRecord)

                            FileUploadResult.success(fileUrls, uploadId)
                        } else {
                            val errorRecord = record.copy(
                                status = FileUploadStatus.FAILED,
                                errorMessage = response.message
                            )
                            uploadCacheManager.saveUploadRecord(errorRecord)
                            FileUploadResult.error(response.code, response.message)
                        }
                    }
                    is ApiResult.Error -> {
                        val errorRecord = record.copy(
                            status = FileUploadStatus.FAILED,
                            errorMessage = result.errorMessage
                        )
                        uploadCacheManager.saveUploadRecord(errorRecord)
                        FileUploadResult.error(result.errorCode, result.errorMessage)
                    }
                    is ApiResult.Loading -> {
                        FileUploadResult.error(-1, "请求仍在处理中")
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                val errorRecord = FileUploadRecord(
                    uploadId = uploadId,
                    fileName = "批量数据上传(${fileDataList.size}个文件)",
                    fileSize = totalSize,
                    bizType = bizType,
                    fileUrl = null,
                    uploadTime = System.currentTimeMillis(),
                    status = FileUploadStatus.FAILED,
                    errorMessage = e.message
                )
                uploadCacheManager.saveUploadRecord(errorRecord)
                FileUploadResult.error(-1, e.message ?: "批量上传失败")
            }
        }
    }

    /**
     * This is a cold flow: nothing runs until it is collected, and each collection replays the
     * staged progress and starts a new upload. flowOn moves the upstream work onto the IO
     * dispatcher.
     */
    override fun uploadFileWithProgress(
        file: File,
        bizType: FileBizType
    ): Flow<FileUploadProgress> = flow {
        // Started is always emitted first, before any file access.
        emit(FileUploadProgress.Started)
        // Set when the collector throws from emit; such exceptions are rethrown, never emitted.
        var downstreamFailed = false
        // Wraps emit so the catch below can tell an exception thrown by the collector apart from
        // an upload failure. Emitting Failed after the downstream has thrown would break flow
        // exception transparency.
        suspend fun send(value: FileUploadProgress) {
            try {
                emit(value)
            } catch (t: Throwable) {
                downstreamFailed = true
                throw t
            }
        }

        try {
            // 模拟上传进度（实际项目中可根据需要实现真实进度）
            for (progress in 0..100 step 10) {
                // Emits 11 steps, from 0 to 100 in steps of 10. The byte count uses integer
                // division: for a 1005-byte file at step 30, 1005*30/100 = 30150/100 = 301 bytes,
                // with a fraction of 0.3. file.length() is read again on every step.
                send(FileUploadProgress.Uploading(progress / 100f, file.length() * progress / 100, file.length()))
                // Eleven 200 ms waits add about 2.2 seconds before the real upload starts.
                delay(200) // 模拟网络延迟
            }

            // 执行实际上传
            val result = uploadFile(file, bizType)

            // uploadFile never throws to this point for upload errors; it returns an unsuccessful
            // result, which maps to Failed. The catch below covers anything else.
            if (result.success) {
                // Completed carries the whole result, including the URLs and the uploadId.
                send(FileUploadProgress.Completed(result))
            } else {
                // The result's message is wrapped in a new Exception so that Failed has the same
                // shape in both failure cases.
                send(FileUploadProgress.Failed(Exception(result.message)))
            }
        } catch (e: Exception) {
            // The collector's own exception is rethrown as is and never turned into a Failed
            // value.
            if (downstreamFailed) throw e
            // A plain emit is used here because the collector has not failed.
            emit(FileUploadProgress.Failed(e))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Only acts on ids present in activeUploads. An unknown id does nothing and leaves its record
     * unchanged.
     */
    override suspend fun cancelUpload(uploadId: String) {
        activeUploads[uploadId]?.let { task ->
            task.cancel()
            // Removed after cancelling, so a second call with the same id does nothing.
            activeUploads.remove(uploadId)

            // 更新上传记录状态
            val record = uploadCacheManager.getUploadRecord(uploadId)
            // If no record is cached, this step is skipped; otherwise the record is saved as
            // CANCELLED with its other fields kept.
            record?.copy(status = FileUploadStatus.CANCELLED)?.let { updatedRecord ->
                uploadCacheManager.saveUploadRecord(updatedRecord)
            }
        }
    }

    override suspend fun getUploadHistory(
        bizType: FileBizType?,
        limit: Int
    ): List<FileUploadRecord> {
        // Passes both arguments through unchanged, so filtering and the limit are applied by the
        // cache manager.
        return uploadCacheManager.getUploadHistory(bizType, limit)
    }

    /**
     * 创建业务类型请求体
     */
    private fun createBizTypeRequestBody(bizType: FileBizType): RequestBody {
        // The business type is sent as the string form of its value in a text/plain part next to
        // the files.
        return bizType.value.toString().toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * 生成上传ID
     */
    private fun generateUploadId(): String {
        // The format is "upload_" plus the epoch milliseconds plus the first 8 characters of a
        // random UUID. The random suffix keeps apart two ids generated in the same millisecond.
        return "upload_${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}"
    }

    /**
     * 获取MIME类型
     */
    private fun getMimeType(fileName: String): String? {
        val extension = fileName.substringAfterLast('.', "")
        // The extension is everything after the last dot, lowercased: "Photo.JPG" gives "jpg",
        // "a.tar.gz" gives "gz", and "README" gives "". The result is null when MimeTypeMap knows
        // no type for the extension.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }

    /**
     * 解析文件URL列表
     */
    private fun parseFileUrls(data: List<Map<String, List<String>>>): List<String> {
        // Flattens every URL list of every map, in order: [{"x":["u1","u2"]},{"y":["u3"]}] gives
        // ["u1","u2","u3"], and an empty input gives an empty list.
        val urls = mutableListOf<String>()
        data.forEach { dataItem ->
            dataItem.values.forEach { urlList ->
                urls.addAll(urlList)
            }
        }
        return urls
    }
}
