/*
 * Wraps a ChatMessage as a SyncEntity, adding a context ID and optional record and message IDs.
 * The ID and timestamps are read from the wrapped message on each access. LocalDateTime values
 * become epoch milliseconds through the system default time zone, so one message can give
 * different numbers in different zones. The companion builds a single instance, or a list in which
 * every entry shares one context.
 */
package com.landalix.features.chat.domain.entity

import com.landalix.core.common.api.sync.SyncEntity
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

/**
 * 聊天消息同步实体
 * 
 * 实现 SyncEntity 接口
 */
data class ChatMessageSyncEntity(
    val message: ChatMessage,
    val contextId: String,
    val recordId: String? = null,  // 记录 ID
    val msgId: String? = null      // 消息 ID
) : SyncEntity {
    
    /**
     * Uses the message ID, so the wrapper and its message share one identity.
     */
    override val id: String
        get() = message.id
    
    // 按系统默认时区换算为毫秒时间戳
    override val createdAt: Long
        get() = message.createdAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    
    override val updatedAt: Long
        get() = message.updatedAt.toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    
    /**
     * Ordering follows creation time, not update time, so editing a message does not move it.
     */
    override val sortTimestamp: Long
        get() = createdAt
    
    /**
     * 内容文本
     */
    val contentText: String
        get() = message.content
    
    /**
     * 是否包含附件
     */
    val hasAttachments: Boolean
        get() = message.hasAttachments()
    
    /**
     * 是否是用户消息
     */
    val isUserMessage: Boolean
        get() = message.roleType == MessageRoleType.USER
    
    /**
     * 是否是助手消息
     */
    val isAssistantMessage: Boolean
        get() = message.roleType == MessageRoleType.ASSISTANT
    
    /**
     * 是否正在发送
     */
    val isSending: Boolean
        get() {
            return false
        }
    
    /**
     * 是否发送成功
     */
    val isSent: Boolean
        get() {
            return true
        }
    
    /**
     * 用户ID
     */
    val userId: String
        get() = if (isUserMessage) message.senderId else ""

    companion object {
        /**
         * 从 ChatMessage 创建同步实体
         */
        fun from(
            message: ChatMessage,
            contextId: String,
            recordId: String? = null,
            msgId: String? = null
        ): ChatMessageSyncEntity {
            return ChatMessageSyncEntity(
                message = message,
                contextId = contextId,
                recordId = recordId,
                msgId = msgId
            )
        }

        /**
         * 从消息列表创建同步实体列表
         */
        fun fromList(
            messages: List<ChatMessage>,
            contextId: String
        ): List<ChatMessageSyncEntity> {
            // Every entity gets the same contextId and a null recordId and msgId, even if a
            // message's own contextId differs.
            return messages.map { from(it, contextId) }
        }
    }
}
