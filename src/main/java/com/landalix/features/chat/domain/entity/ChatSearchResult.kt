package com.landalix.features.chat.domain.entity

/**
 * 聊天搜索结果
 * @property message 匹配的消息
 * @property contextBefore 前文上下文
 * @property contextAfter 后文上下文
 * @property highlightedContent 高亮内容，用于高亮显示匹配的关键词
 */
data class ChatSearchResult(
    val message: ChatMessage,
    val contextBefore: List<ChatMessage>,
    val contextAfter: List<ChatMessage>,
    val highlightedContent: String
)
