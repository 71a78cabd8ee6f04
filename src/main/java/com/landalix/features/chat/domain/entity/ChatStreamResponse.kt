package com.landalix.features.chat.domain.entity

/**
 * 聊天流式响应
 * 用于对话中，大模型后端向前端返回的消息
 * @property Metadata 元数据
 * @property MessageChunk 消息内容
 * @property Error 错误消息
 * @property StreamEnd 结束标志
 */
sealed class ChatStreamResponse {
    data class Metadata(
        val msgId: String,
        val data: Map<String, Any> = emptyMap()
    ) : ChatStreamResponse()
    
    /**
     * isComplete defaults to false, so a chunk counts as partial unless marked complete.
     */
    data class MessageChunk(
        val msgId: String,
        val content: String,
        val streamType: ChatStreamMessageType,
        val isComplete: Boolean = false
    ) : ChatStreamResponse()
    
    data class Error(
        val errorCode: Int,
        val errorMessage: String
    ) : ChatStreamResponse()
    
    /**
     * Carries no payload, so one shared instance marks the stream's end.
     */
    object StreamEnd : ChatStreamResponse()
}
