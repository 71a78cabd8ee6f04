/*
 * Keeps upload records in an in-memory map and mirrors each one to the injected cache manager on
 * disk for 30 days, keyed by upload ID. Lookups try the map first and fall back to disk. History,
 * stats and age cleanup read only the map, so records found only on disk are never listed, counted
 * or expired here. Every method runs on the IO dispatcher.
 */
package com.landalix.core.storage.impl.upload.cache

import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadRecord
import com.landalix.core.storage.api.FileUploadStatus
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传缓存管理器
 *
 * 管理上传相关的缓存操作，包括上传记录缓存和清理
 */
@Singleton
class UploadCacheManager @Inject constructor(
    private val cacheManager: CacheManager
) {

    /**
     * 上传记录缓存
     */
    private val uploadRecords = ConcurrentHashMap<String, FileUploadRecord>()

    /**
     * 保存上传记录到缓存
     *
     * @param record 上传记录
     */
    suspend fun saveUploadRecord(record: FileUploadRecord) = withContext(Dispatchers.IO) {
        // Saving again with the same upload ID replaces the earlier record in both stores.
        uploadRecords[record.uploadId] = record

        // 同时保存到缓存管理器
        val cacheKey = "upload_record_${record.uploadId}"
        cacheManager.put(
            key = cacheKey,
            value = record,
            ttl = 30.days,
            cacheLevel = CacheLevel.DISK_ONLY
        )
    }

    /**
     * 获取上传记录
     *
     * @param uploadId 上传ID
     * @return 上传记录
     */
    suspend fun getUploadRecord(uploadId: String): FileUploadRecord? =
        withContext(Dispatchers.IO) {
            // 先从内存获取
            val memoryRecord = uploadRecords[uploadId]
            if (memoryRecord != null) {
                // This returns only from the withContext block, and that value becomes the
                // function result without a disk read.
                return@withContext memoryRecord
            }

            // 从缓存管理器获取
            val cacheKey = "upload_record_$uploadId"
            // A disk hit is not copied back into the map, so later calls for this ID go to the
            // cache manager again.
            cacheManager.get(cacheKey, FileUploadRecord::class.java)
        }

    /**
     * 获取上传历史记录
     *
     * @param bizType 业务类型过滤
     * @param limit 限制数量
     * @return 上传记录列表
     */
    suspend fun getUploadHistory(
        bizType: FileBizType?,
        limit: Int
    ): List<FileUploadRecord> = withContext(Dispatchers.IO) {
        val records = uploadRecords.values.toList()

        val filteredRecords = if (bizType != null) {
            records.filter { it.bizType == bizType }
        } else {
            records
        }

        // Newest first. Take returns every record when limit exceeds the count, and an empty list
        // for zero.
        filteredRecords
            .sortedByDescending { it.uploadTime }
            .take(limit)
    }

    /**
     * 清理过期的上传记录
     *
     * @param olderThanDays 清理多少天之前的记录
     */
    suspend fun cleanupExpiredRecords(olderThanDays: Int) =
        withContext(Dispatchers.IO) {
            // For example, olderThanDays = 7 puts the cutoff 604,800,000 ms before now.
            val cutoffTime = System.currentTimeMillis() - (olderThanDays * 24 * 60 * 60 * 1000L)

            val expiredIds = uploadRecords.entries
                .filter { (_, record) ->
                    record.uploadTime < cutoffTime
                }
                .map { it.key }

            expiredIds.forEach { uploadId ->
                uploadRecords.remove(uploadId)
                val cacheKey = "upload_record_$uploadId"
                // The disk entry is removed as well, so getUploadRecord cannot fall back to it
                // once the memory copy is gone.
                cacheManager.remove(cacheKey)
            }
        }

    /**
     * 获取上传统计信息
     *
     * @return 上传统计数据
     */
    suspend fun getUploadStats(): UploadStats = withContext(Dispatchers.IO) {
        val records = uploadRecords.values

        // Records with any other status count only toward totalUploads.
        UploadStats(
            totalUploads = records.size,
            successfulUploads = records.count { it.status == FileUploadStatus.SUCCESS },
            failedUploads = records.count { it.status == FileUploadStatus.FAILED },
            totalBytes = records.sumOf { it.fileSize }
        )
    }
}
