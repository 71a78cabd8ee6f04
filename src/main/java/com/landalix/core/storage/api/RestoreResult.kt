package com.landalix.core.storage.api

/**
 * 存储恢复结果
 *
 * 记录备份恢复操作的结果信息
 *
 * @property success 恢复是否成功
 * @property restoredSize 恢复的数据大小
 * @property duration 恢复耗时
 * @property filesRestored 成功恢复的文件列表
 * @property errors 恢复过程中的错误
 * @property errorMessage 错误信息（如果有）
 */
data class RestoreResult(
    val success: Boolean,
    val restoredSize: Long,
    val duration: Long,
    val filesRestored: List<String>,
    val errors: List<String> = emptyList(),
    val errorMessage: String? = null
)
