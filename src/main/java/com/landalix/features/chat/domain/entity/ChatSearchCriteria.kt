package com.landalix.features.chat.domain.entity

import kotlinx.datetime.LocalDateTime


/**
 * 聊天搜索条件
 */
data class ChatSearchCriteria(
    val contextId: String,  // 上下文ID
    val keyword: String? = null,  // 搜索关键词
    val contentType: MessageContentType? = null,  // 消息类型过滤
    val startDate: LocalDateTime? = null,  // 开始时间
    val endDate: LocalDateTime? = null,  // 结束时间
    val senderId: String? = null,  // 发送者ID过滤
    val limit: Int = 50  // 返回结果数量限制
)
