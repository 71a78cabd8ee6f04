package com.landalix.core.storage.api

/**
 * 慢查询信息
 *
 * @property query 查询语句
 * @property duration 执行时长
 * @property timestamp 时间戳
 * @property parameters 查询参数
 */
data class SlowQueryInfo(
    val query: String,
    val duration: Long,
    val timestamp: Long,
    val parameters: List<Any>
)
