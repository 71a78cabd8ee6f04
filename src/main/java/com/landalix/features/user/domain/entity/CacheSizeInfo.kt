/*
 * Holds per-category cache byte counts and turns them into display text. Matching when branches in
 * formatCacheSize and getCacheSize map each CacheType to one size field, and
 * getCacheTypesSortedBySize lists the same pairs with the largest first. totalSize and details are
 * stored as given and are never recomputed from the parts.
 */
package com.landalix.features.user.domain.entity

data class CacheSizeInfo(
    val totalSize: Long,
    val chatDataSize: Long,
    val transactionDataSize: Long,
    val agentDataSize: Long,
    val userDataSize: Long,
    val mediaFilesSize: Long,
    val tempFileSize: Long,
    val details: Map<String, Long>,
) {
    /**
     * 格式化缓存大小为人类可读的字符串
     *
     * @param cacheType 缓存类型
     * @return 格式化后的字符串，例如 "12.3 MB"
     */
    fun formatCacheSize(cacheType: CacheType): String {
        // This when has no else branch, so a new CacheType value stops compilation here and in
        // getCacheSize until a branch is added for it.
        val size = when (cacheType) {
            CacheType.CHAT_DATA -> chatDataSize
            CacheType.TRANSACTION_DATA -> transactionDataSize
            CacheType.AGENT_DATA -> agentDataSize
            CacheType.USER_DATA -> userDataSize
            CacheType.MEDIA_FILES -> mediaFilesSize
            CacheType.TEMP_FILES -> tempFileSize
        }
        return formatBytes(size)
    }

    /**
     * 格式化总缓存大小
     *
     * @return 格式化后的字符串
     */
    fun formatTotalSize(): String = formatBytes(totalSize)

    /**
     * 获取指定类型的缓存大小（字节）
     *
     * @param cacheType 缓存类型
     * @return 缓存大小（字节）
     */
    fun getCacheSize(cacheType: CacheType): Long = when (cacheType) {
        CacheType.CHAT_DATA -> chatDataSize
        CacheType.TRANSACTION_DATA -> transactionDataSize
        CacheType.AGENT_DATA -> agentDataSize
        CacheType.USER_DATA -> userDataSize
        CacheType.MEDIA_FILES -> mediaFilesSize
        CacheType.TEMP_FILES -> tempFileSize
    }

    /**
     * 按大小降序排列的缓存类型列表
     */
    fun getCacheTypesSortedBySize(): List<Pair<CacheType, Long>> {
        // sortedByDescending is stable, so categories with equal sizes keep the order listed here.
        return listOf(
            CacheType.CHAT_DATA to chatDataSize,
            CacheType.TRANSACTION_DATA to transactionDataSize,
            CacheType.AGENT_DATA to agentDataSize,
            CacheType.USER_DATA to userDataSize,
            CacheType.MEDIA_FILES to mediaFilesSize,
            CacheType.TEMP_FILES to tempFileSize
        ).sortedByDescending { it.second }
    }

    /**
     * 将字节数格式化为人类可读的字符串
     *
     * @param bytes 字节数
     * @return 格式化后的字符串，例如 "12.3 MB"
     */
    private fun formatBytes(bytes: Long): String {
        if (bytes == 0L) return "0 B"

        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unitIndex = 0

        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example,
        // 1,572,864 bytes becomes 1536 and then 1.5, which prints as "1.5 MB".
        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }

        // Values of 100 or more drop the decimal. For example, 150,000 bytes is 146.48 KB and
        // prints as "146 KB". String.format uses the default locale, so the decimal separator can
        // change.
        return if (size >= 100) {
            String.format("%.0f %s", size, units[unitIndex])
        } else {
            String.format("%.1f %s", size, units[unitIndex])
        }
    }
}
