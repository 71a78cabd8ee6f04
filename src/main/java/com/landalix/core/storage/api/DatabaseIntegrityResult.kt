package com.landalix.core.storage.api

/**
 * 数据库完整性检查结果
 */
data class DatabaseIntegrityResult(
    val isValid: Boolean,
    val errors: List<String> = emptyList(),
    val warnings: List<String> = emptyList()
)
