package com.landalix.features.chat.domain.usecase

import com.landalix.features.chat.domain.entity.ChatStreamResponse
import com.landalix.features.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 发送消息用例
 * 负责处理发送消息的业务逻辑
 */
class SendMessageUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * 发送消息（流式响应）
     * @param msgId 消息ID
     * @param contextId 对话上下文ID
     * @param agentCategoryId 代理分类ID
     * @param message 消息内容
     * @param imageUrls 图片URL列表（逗号分隔）
     * @param voiceUrl 语音播放URL（可选）
     * @param agentId 智能体ID（可选）
     * @return Flow<ChatStreamResponse> 流式响应
     */
    operator fun invoke(
        msgId: String,
        contextId: String,
        agentCategoryId: String,
        message: String,
        imageUrls: String,
        voiceUrl: String? = null,
        agentId : String? = null
    ): Flow<ChatStreamResponse> {
        // 将逗号分隔的字符串转为List<String>
        val urlList = if (imageUrls.isNotBlank()) {
            // Example: " a.png, ,b.png" becomes ["a.png", "b.png"]. Pieces are trimmed and empty
            // ones dropped; blank input gives an empty list.
            imageUrls.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        } else {
            emptyList()
        }
        // The repository takes agentId before voiceUrl, the reverse of this method's parameter
        // order.
        return chatRepository.sendMessageStreaming(msgId, contextId, agentCategoryId, message, urlList, agentId, voiceUrl)
    }
}
