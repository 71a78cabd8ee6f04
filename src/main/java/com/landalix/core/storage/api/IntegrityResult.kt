package com.landalix.core.storage.api

/**
 * 数据完整性校验结果
 */
data class IntegrityResult(
    val isValid: Boolean,
    val corruptedKeys: List<String> = emptyList(),
    val errorMessage: String? = null
)
