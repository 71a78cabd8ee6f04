package com.landalix.features.user.ui.settings

import android.content.Context
import android.text.format.Formatter
import com.landalix.features.user.domain.entity.CacheType
import java.io.File

/**
 * Measures and clears the app's cache folder for the settings screen. [init] hands it the
 * application context; before that every size is 0 and clearing does nothing. The detail sizes are
 * those of the cache folder's sub-folders of the same name (image, document, log, audio, video);
 * a [CacheType] clears the sub-folder named after it.
 */
object SettingsCacheManager {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private fun root(): File? = context?.cacheDir

    private fun sizeOf(file: File?): Long = when {
        file == null || !file.exists() -> 0L
        file.isFile -> file.length()
        else -> file.listFiles()?.sumOf { sizeOf(it) } ?: 0L
    }

    private fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    fun getCacheSize(): Long = sizeOf(root())

    fun formatCacheSize(bytes: Long): String =
        context?.let { Formatter.formatShortFileSize(it, bytes) } ?: "$bytes B"

    private fun sizeString(name: String): String = formatCacheSize(sizeOf(root()?.let { File(it, name) }))

    fun getImageCacheSizeString(): String = sizeString("image")

    fun getDocumentCacheSizeString(): String = sizeString("document")

    fun getLogCacheSizeString(): String = sizeString("log")

    fun getAudioCacheSizeString(): String = sizeString("audio")

    fun getVideoCacheSizeString(): String = sizeString("video")

    fun clearCache() {
        clearDir(root())
    }

    fun clearCacheByType(cacheType: CacheType) {
        val dir = root()?.let { File(it, cacheType.name.lowercase()) } ?: return
        dir.deleteRecursively()
    }
}
