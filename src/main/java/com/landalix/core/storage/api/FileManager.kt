package com.landalix.core.storage.api

import java.io.File
import java.io.InputStream

/**
 * File Management API
 *
 * Handles saving, reading, listing, deleting, image processing
 * and cleanup of stored files.
 */
interface FileManager {

    /**
     * Delete a file by its path
     */
    suspend fun deleteFile(filePath: String): Boolean

    /**
     * Delete multiple files
     */
    suspend fun deleteFiles(filePaths: List<String>): Map<String, Boolean>

    /**
     * Get file input stream
     */
    suspend fun getFileInputStream(filePath: String): InputStream?

    /**
     * Save file from input stream
     */
    suspend fun saveFile(
        inputStream: InputStream,
        fileName: String,
        category: FileCategory
    ): String

    /**
     * Save file from byte array
     */
    suspend fun saveFile(
        data: ByteArray,
        fileName: String,
        category: FileCategory
    ): String

    /**
     * Get file by path
     */
    suspend fun getFile(filePath: String): File?

    /**
     * Get file as byte array
     */
    suspend fun getFileBytes(filePath: String): ByteArray?

    /**
     * Get file info
     */
    suspend fun getFileInfo(filePath: String): FileInfo?

    /**
     * List files in category
     */
    suspend fun listFiles(category: FileCategory, limit: Int? = null): List<String>

    /**
     * Check if file exists
     */
    suspend fun fileExists(filePath: String): Boolean

    /**
     * Compress image
     */
    suspend fun compressImage(
        filePath: String,
        quality: Int = 80,
        maxWidth: Int? = null,
        maxHeight: Int? = null
    ): String?

    /**
     * Generate thumbnail
     */
    suspend fun generateThumbnail(
        filePath: String,
        thumbnailSize: Int = 200
    ): String?

    /**
     * Cleanup old files
     */
    suspend fun cleanupOldFiles(
        category: FileCategory? = null,
        olderThanDays: Int
    ): Int

    /**
     * Get storage usage
     */
    suspend fun getStorageUsage(): StorageUsage

    /**
     * Get file size
     */
    suspend fun getFileSize(filePath: String): Long
}
