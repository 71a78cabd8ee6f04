package com.landalix.core.storage.api

/**
 * 备份结果
 */
data class BackupResult(
    val success: Boolean,
    val backupSize: Long,
    val duration: Long,
    val filesIncluded: List<String>,
    val errorMessage: String? = null
)
