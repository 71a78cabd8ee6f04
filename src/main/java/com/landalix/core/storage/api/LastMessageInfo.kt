package com.landalix.core.storage.api

import kotlinx.datetime.LocalDateTime

/**
 * 最后一条消息信息
 */
data class LastMessageInfo(
    val content: String,
    val timestamp: LocalDateTime,
    val roleType: Int?
)
