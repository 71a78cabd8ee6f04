/*
 * Stores, reads, lists and deletes files under one base directory inside the app's private files
 * area, with one subfolder per FileCategory, and writes resized JPEG copies of images. initialize
 * must run first: it sets baseDir, which saving, listing, usage and cleanup all build category
 * folders from, and it creates every category folder so saves can open files directly. Each saved
 * file gets a generated name, and callers then refer to it by the absolute path that is returned.
 * All public work runs on Dispatchers.IO, and the path-based reads and deletes accept any path,
 * not only paths under baseDir.
 */
package com.landalix.core.storage.impl.file

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import com.landalix.core.storage.api.FileCategory
import com.landalix.core.storage.api.FileConfig
import com.landalix.core.storage.api.FileInfo
import com.landalix.core.storage.api.FileManager
import com.landalix.core.storage.api.StorageUsage
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class DefaultFileManager @Inject constructor(
    @ApplicationContext private val context: Context
) : FileManager {

    /**
     * Set only by initialize; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseDir: File
    /**
     * Assigned in initialize and cleared in shutdown; shutdown leaves baseDir and the files on
     * disk as they are.
     */
    private var config: FileConfig? = null

    suspend fun initialize(config: FileConfig) {
        withContext(Dispatchers.IO) {
            this@DefaultFileManager.config = config
            baseDir = File(context.filesDir, config.baseDirectory)
            if (!baseDir.exists()) {
                baseDir.mkdirs()
            }

            // Create category directories
            FileCategory.entries.forEach { category ->
                val categoryDir = File(baseDir, category.folderName)
                if (!categoryDir.exists()) {
                    categoryDir.mkdirs()
                }
            }
        }
    }

    suspend fun shutdown() {
        withContext(Dispatchers.IO) {
            config = null
        }
    }

    override suspend fun saveFile(
        inputStream: InputStream,
        fileName: String,
        category: FileCategory
    ): String = withContext(Dispatchers.IO) {
        val categoryDir = File(baseDir, category.folderName)
        // The caller's name supplies only the extension, so two saves of the same name never share
        // a file.
        val uniqueFileName = generateUniqueFileName(fileName)
        val file = File(categoryDir, uniqueFileName)

        // use closes the caller's stream as well as the output, so the stream cannot be read again
        // after this call.
        inputStream.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }

        return@withContext file.absolutePath
    }

    override suspend fun saveFile(
        data: ByteArray,
        fileName: String,
        category: FileCategory
    ): String = withContext(Dispatchers.IO) {
        val categoryDir = File(baseDir, category.folderName)
        val uniqueFileName = generateUniqueFileName(fileName)
        val file = File(categoryDir, uniqueFileName)

        FileOutputStream(file).use { output ->
            output.write(data)
        }

        return@withContext file.absolutePath
    }

    override suspend fun getFile(filePath: String): File? = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // A directory at the path yields null, just as a missing path does.
        return@withContext if (file.exists() && file.isFile) file else null
    }

    override suspend fun getFileInputStream(filePath: String): InputStream? = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // The caller owns the returned stream and must close it.
        return@withContext if (file.exists() && file.isFile) {
            FileInputStream(file)
        } else {
            null
        }
    }

    override suspend fun getFileBytes(filePath: String): ByteArray? = withContext(Dispatchers.IO) {
        val file = File(filePath)
        return@withContext if (file.exists() && file.isFile) {
            file.readBytes()
        } else {
            null
        }
    }

    override suspend fun deleteFile(filePath: String): Boolean = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // Returns false for a missing file or a non-empty directory instead of throwing.
        return@withContext file.delete()
    }

    override suspend fun deleteFiles(filePaths: List<String>): Map<String, Boolean> = withContext(Dispatchers.IO) {
        val results = mutableMapOf<String, Boolean>()
        // Keys are paths, so a repeated path keeps only its last result, which is false because
        // the first call already removed the file.
        filePaths.forEach { filePath ->
            results[filePath] = deleteFile(filePath)
        }
        return@withContext results
    }

    override suspend fun fileExists(filePath: String): Boolean = withContext(Dispatchers.IO) {
        return@withContext File(filePath).exists()
    }

    override suspend fun getFileInfo(filePath: String): FileInfo? = withContext(Dispatchers.IO) {
        val file = File(filePath)
        if (!file.exists() || !file.isFile) return@withContext null

        // Null when the extension is not known to the platform map.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
        // Falls back to DOCUMENTS when no category folder appears in the path.
        val category = determineCategoryFromPath(filePath)

        return@withContext FileInfo(
            path = filePath,
            name = file.name,
            size = file.length(),
            mimeType = mimeType,
            createdAt = file.lastModified(),
            modifiedAt = file.lastModified(),
            category = category
        )
    }

    override suspend fun getFileSize(filePath: String): Long = withContext(Dispatchers.IO) {
        val file = File(filePath)
        // -1 marks a missing path or a directory, so it cannot be confused with an empty file's 0.
        return@withContext if (file.exists() && file.isFile) file.length() else -1L
    }

    override suspend fun listFiles(category: FileCategory, limit: Int?): List<String> = withContext(Dispatchers.IO) {
        val categoryDir = File(baseDir, category.folderName)
        if (!categoryDir.exists()) return@withContext emptyList()

        // listFiles returns null when the folder cannot be read, which becomes an empty list, and
        // subfolders are skipped.
        val files = categoryDir.listFiles()?.filter { it.isFile } ?: emptyList()
        val sortedFiles = files.sortedByDescending { it.lastModified() }
        // Newest first, so a limit of 3 keeps the three most recently modified files and a limit
        // of 0 keeps none.
        val limitedFiles = if (limit != null) sortedFiles.take(limit) else sortedFiles

        return@withContext limitedFiles.map { it.absolutePath }
    }

    override suspend fun getStorageUsage(): StorageUsage = withContext(Dispatchers.IO) {
        // totalSpace and freeSpace describe the whole partition holding baseDir, so usedBytes
        // includes data outside this manager, while categoryUsage counts only its own folders.
        val totalBytes = baseDir.totalSpace
        val availableBytes = baseDir.freeSpace
        val usedBytes = totalBytes - availableBytes

        val categoryUsage = mutableMapOf<FileCategory, Long>()
        FileCategory.entries.forEach { category ->
            val categoryDir = File(baseDir, category.folderName)
            categoryUsage[category] = calculateDirectorySize(categoryDir)
        }

        return@withContext StorageUsage(
            totalBytes = totalBytes,
            usedBytes = usedBytes,
            availableBytes = availableBytes,
            categoryUsage = categoryUsage
        )
    }

    override suspend fun cleanupOldFiles(category: FileCategory?, olderThanDays: Int): Int = withContext(Dispatchers.IO) {
        // For olderThanDays = 7 the cutoff is now minus 604,800,000 ms, and only files modified
        // strictly before it are removed.
        val cutoffTime = System.currentTimeMillis() - (olderThanDays * 24 * 60 * 60 * 1000L)
        var deletedCount = 0

        val categoriesToClean = if (category != null) {
            listOf(category)
        } else {
            FileCategory.entries
        }

        categoriesToClean.forEach { cat ->
            val categoryDir = File(baseDir, cat.folderName)
            if (categoryDir.exists()) {
                // Only files directly inside each category folder are checked; subfolders and
                // their contents are left alone.
                categoryDir.listFiles()?.forEach { file ->
                    if (file.isFile && file.lastModified() < cutoffTime) {
                        if (file.delete()) {
                            // Counts only deletions that succeeded, so files that could not be
                            // removed are not reported.
                            deletedCount++
                        }
                    }
                }
            }
        }

        return@withContext deletedCount
    }

    override suspend fun compressImage(
        filePath: String,
        quality: Int,
        maxWidth: Int?,
        maxHeight: Int?
    ): String? = withContext(Dispatchers.IO) {
        try {
            val originalFile = File(filePath)
            if (!originalFile.exists()) return@withContext null

            // decodeFile returns null for data it cannot decode, and using that null below throws,
            // which the catch turns into a null result.
            val bitmap = BitmapFactory.decodeFile(filePath)
            // Resizing happens only when both bounds are given; with one or none, the image keeps
            // its full size and only the JPEG quality changes.
            val compressedBitmap = if (maxWidth != null && maxHeight != null) {
                resizeBitmap(bitmap, maxWidth, maxHeight)
            } else {
                bitmap
            }

            // Written next to the original, replacing any earlier compressed copy of the same
            // file, and always JPEG whatever the original extension.
            val compressedFile = File(originalFile.parent, "compressed_${originalFile.name}")
            FileOutputStream(compressedFile).use { output ->
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, output)
            }

            return@withContext compressedFile.absolutePath
        } catch (e: Exception) {
            return@withContext null
        }
    }

    override suspend fun generateThumbnail(filePath: String, thumbnailSize: Int): String? = withContext(Dispatchers.IO) {
        try {
            val originalFile = File(filePath)
            if (!originalFile.exists()) return@withContext null

            val bitmap = BitmapFactory.decodeFile(filePath)
            // Fits the image inside a square of thumbnailSize while keeping its aspect ratio, so a
            // 400x200 image at size 100 becomes 100x50.
            val thumbnailBitmap = resizeBitmap(bitmap, thumbnailSize, thumbnailSize)

            val thumbnailFile = File(originalFile.parent, "thumb_${originalFile.name}")
            FileOutputStream(thumbnailFile).use { output ->
                thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 80, output)
            }

            return@withContext thumbnailFile.absolutePath
        } catch (e: Exception) {
            return@withContext null
        }
    }

    private fun generateUniqueFileName(originalName: String): String {
        val timestamp = System.currentTimeMillis()
        val uuid = UUID.randomUUID().toString().take(8)
        val extension = File(originalName).extension

        // "report.pdf" becomes the current millis, an underscore, the first 8 hex characters of a
        // random UUID, then ".pdf"; a name with no extension ends in a bare dot.
        return "${timestamp}_${uuid}.${extension}"
    }

    private fun calculateDirectorySize(directory: File): Long {
        if (!directory.exists()) return 0L

        var size = 0L
        // Recurses into subfolders, and a folder that cannot be listed adds 0.
        directory.listFiles()?.forEach { file ->
            size += if (file.isDirectory) {
                calculateDirectorySize(file)
            } else {
                file.length()
            }
        }
        return size
    }

    private fun determineCategoryFromPath(filePath: String): FileCategory {
        // Takes the first entry whose folder name appears as a whole path segment, so entry order
        // decides which category wins when several match.
        return FileCategory.entries.find { filePath.contains("/${it.folderName}/") } ?: FileCategory.DOCUMENTS
    }

    private fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width.toFloat()
        val height = bitmap.height.toFloat()

        val widthRatio = maxWidth / width
        val heightRatio = maxHeight / height
        // The smaller ratio keeps both sides inside the bounds: 4000x3000 with bounds 1000x1000
        // gives ratios 0.25 and 0.333, so the result is 1000x750.
        val ratio = minOf(widthRatio, heightRatio)

        // A ratio above 1 enlarges images smaller than the bounds, and toInt truncates the
        // fractional pixels.
        val newWidth = (width * ratio).toInt()
        val newHeight = (height * ratio).toInt()

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }
}
