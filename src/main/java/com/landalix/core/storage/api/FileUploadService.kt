package com.landalix.core.storage.api


import java.io.File
import java.io.InputStream
import kotlinx.coroutines.flow.Flow

/**
 * 文件上传服务接口
 */
interface FileUploadService {
    
    /**
     * 上传单个文件
     * @param file 文件
     * @param bizType 业务类型
     * @param progressCallback 进度回调
     * @return 上传结果
     */
    suspend fun uploadFile(
        file: File,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)? = null
    ): FileUploadResult
    
    /**
     * 上传多个文件
     * @param files 文件列表
     * @param bizType 业务类型
     * @param progressCallback 进度回调
     * @return 上传结果
     */
    suspend fun uploadFiles(
        files: List<File>,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)? = null
    ): FileUploadResult
    
    /**
     * 从输入流上传文件
     * @param inputStream 输入流
     * @param fileName 文件名
     * @param bizType 业务类型
     * @param progressCallback 进度回调
     * @return 上传结果
     */
    suspend fun uploadFile(
        inputStream: InputStream,
        fileName: String,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)? = null
    ): FileUploadResult
    
    /**
     * 从字节数组上传文件
     * @param data 字节数组
     * @param fileName 文件名
     * @param bizType 业务类型
     * @param progressCallback 进度回调
     * @return 上传结果
     */
    suspend fun uploadFile(
        data: ByteArray,
        fileName: String,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)? = null
    ): FileUploadResult
    
    /**
     * 上传文件数据
     * @param fileDataList 文件数据列表
     * @param bizType 业务类型
     * @param progressCallback 进度回调
     * @return 上传结果
     */
    suspend fun uploadFileData(
        fileDataList: List<FileData>,
        bizType: FileBizType,
        progressCallback: ((Int) -> Unit)? = null
    ): FileUploadResult
    
    /**
     * 取消上传
     * @param uploadId 上传ID
     */
    suspend fun cancelUpload(uploadId: String)
    
    /**
     * 获取上传历史
     * @param bizType 业务类型过滤
     * @param limit 限制数量
     * @return 上传历史列表
     */
    suspend fun getUploadHistory(
        bizType: FileBizType? = null,
        limit: Int = 50
    ): List<FileUploadRecord>
    
    /**
     * 上传文件并返回进度流
     * @param file 文件
     * @param bizType 业务类型
     * @return 进度流
     */
    fun uploadFileWithProgress(
        file: File,
        bizType: FileBizType
    ): Flow<FileUploadProgress>
}
