/*
 * Holds one chat message as an immutable record and reads its attachments from the single
 * attachmentsRef string. getAttachments passes that string to AttachmentReferenceParser on each
 * call, getAttachmentsByType filters the parsed list, and hasAttachments only checks the raw
 * string without parsing it.
 */
package com.landalix.features.chat.domain.entity

import com.landalix.core.storage.api.AttachmentReference
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.core.storage.api.AttachmentType
import kotlinx.datetime.LocalDateTime

/**
 * 聊天消息实体
 * 
 * 用于表达消息内容，支持文本、表情、文件等多种消息类型
 */
data class ChatMessage(
    val id: String,                            // 消息 ID
    val contextId: String,                     // 所属上下文 ID
    val senderId: String,                      // 发送者 ID
    val roleType: MessageRoleType,            // 消息角色类型
    val sourceType: MessageSourceType = MessageSourceType.NORMAL, // 消息来源类型
    val content: String,                       // 消息内容
    val contentType: MessageContentType,       // 内容类型
    val attachmentsRef: String? = null,        // 附件引用
    val isRead: Boolean,                       // 是否已读
    val isDeleted: Boolean,                    // 是否已删除
    val replyToMessageId: String?,            // 回复的消息 ID
    val createdAt: LocalDateTime,             // 创建时间
    val updatedAt: LocalDateTime,             // 更新时间
    val metadata: Map<String, Any> = emptyMap(), // 扩展字段
    val sendStatus: MessageSendStatus = MessageSendStatus.SUCCESS // 消息发送状态，默认为发送成功
) {
    /**
     * 获取消息附件列表
     * 
     * @return List<AttachmentReference> 消息附件列表
     */
    fun getAttachments(): List<AttachmentReference> {
        // The string is parsed again on every call and nothing is cached, so repeated calls repeat
        // the work.
        return AttachmentReferenceParser.parse(attachmentsRef)
    }
    
    /**
     * 获取指定类型的附件
     * 
     * @param type 附件类型
     * @return 符合条件的附件列表
     */
    fun getAttachmentsByType(type: AttachmentType): List<AttachmentReference> {
        // Keeps only references whose type equals the given one; an empty parse gives an empty
        // list.
        return getAttachments().filter { it.type == type }
    }
    
    /**
     * 检查消息是否有附件
     */
    fun hasAttachments(): Boolean {
        // Null, empty or whitespace-only text counts as no attachments, and the reference is not
        // parsed here.
        return !attachmentsRef.isNullOrBlank()
    }
}
