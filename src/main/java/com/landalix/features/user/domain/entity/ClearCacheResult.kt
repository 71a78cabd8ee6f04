/*
 * Records which of five cache categories were cleared and how many bytes each one freed, and
 * derives a total and a Chinese summary from those values. The flags and byte counts are mutable
 * and set independently of each other. Because of that, the derived properties are recomputed on
 * every read. getSummaryMessage chooses its text from hasAnyCleared and formats the byte sum
 * through formatBytes.
 */
package com.landalix.features.user.domain.entity

/**
 * 清除缓存结果
 */
data class ClearCacheResult(
    var clearedAppCache: Boolean = false,
    var clearedImageCache: Boolean = false,
    var clearedTempFiles: Boolean = false,
    var clearedDatabaseCache: Boolean = false,
    var clearedNetworkCache: Boolean = false,
    var appCacheFreed: Long = 0,
    var imageCacheFreed: Long = 0,
    var tempFilesFreed: Long = 0,
    var databaseCacheFreed: Long = 0,
    var networkCacheFreed: Long = 0
) {
    val totalFreedSpace: Long
        get() = appCacheFreed + imageCacheFreed + tempFilesFreed + 
                databaseCacheFreed + networkCacheFreed
    
    val clearedTypesCount: Int
        get() = listOf(
            clearedAppCache,
            clearedImageCache,
            clearedTempFiles,
            clearedDatabaseCache,
            clearedNetworkCache
        ).count { it }
    
    val hasAnyCleared: Boolean
        get() = clearedAppCache || clearedImageCache || clearedTempFiles || 
                clearedDatabaseCache || clearedNetworkCache
    
    // 格式化释放的空间
    fun formatTotalFreedSpace(): String {
        return formatBytes(totalFreedSpace)
    }
    
    // 生成清除结果摘要
    fun getSummaryMessage(): String {
        // The choice rests only on the flags, so if no flag is set the fixed "nothing found" text
        // is returned even when some byte count is nonzero.
        return if (hasAnyCleared) {
            "已清除 $clearedTypesCount 种缓存，释放 ${formatTotalFreedSpace()} 空间"
        } else {
            "未找到可清除的缓存"
        }
    }
    
    private fun formatBytes(bytes: Long): String {
        if (bytes == 0L) return "0 B"
        
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unitIndex = 0
        
        // Divides by 1024 until the value is below 1024 or the unit reaches TB, e.g. 1,572,864
        // bytes becomes 1536 KB and then 1.5 MB.
        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }
        
        // Values of 100 or more drop the decimal (150.3 MB becomes "150 MB"), while smaller ones
        // keep one digit ("1.5 MB"). String.format uses the default locale for the decimal
        // separator.
        return if (size >= 100) {
            String.format("%.0f %s", size, units[unitIndex])
        } else {
            String.format("%.1f %s", size, units[unitIndex])
        }
    }
}
