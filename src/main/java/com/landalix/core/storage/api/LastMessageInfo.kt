package com.landalix.core.storage.api

import timeutil.ChatTimestamp

/**
 * 最后一条消息信息
 */
data class LastMessageInfo(
    val content: String,
    val createdAt: ChatTimestamp,
    val roleType: Int?
)
