package com.landalix.features.chat.domain.entity

/**
 * 消息分页加载请求
 */
sealed class MessagePagingRequest {
    /** 初始加载 */
    data class Initial(val contextId: String) : MessagePagingRequest()

    /** 向上加载 (更旧的消息) */
    data class LoadOlder(
        val contextId: String,
        val beforeTime: Long
    ) : MessagePagingRequest()

    /** 向下加载 (更新的消息) */
    data class LoadNewer(
        val contextId: String,
        val afterTime: Long
    ) : MessagePagingRequest()

    /** 加载指定消息附近的消息 */
    data class LoadAround(
        val contextId: String,
        val messageId: String
    ) : MessagePagingRequest()
}
