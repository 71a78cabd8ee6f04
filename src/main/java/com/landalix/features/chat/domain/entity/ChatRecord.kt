/*
 * Holds one chat message as an immutable value: its identifiers, role and source, content with its
 * content types, optional parsed content, sender name and points deducted, a creation time, and a
 * raw attachment reference string that the attachments property turns into a list.
 */
package com.landalix.features.chat.domain.entity

import kotlinx.datetime.LocalDateTime

import com.landalix.core.storage.api.AttachmentReference
import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.features.chat.utils.ParsedContent
import kotlinx.datetime.LocalDateTime as ChatTimestamp

data class ChatRecord(
    val id: String,
    val msgId: String,
    val contextId: String,
    val sessionId: String?,
    val agentId: String,
    val roleType: MessageRoleType,
    val sourceType: MessageSourceType = MessageSourceType.NORMAL,
    val content: String,
    val contentType: MessageContentType,
    val apiContentType: ApiMessageContentType,
    val parsedContent: ParsedContent? = null,
    val attachmentsRef: String? = null,
    val senderName: String? = null,
    val pointsDeducted: Double? = null,
    val createTime: ChatTimestamp,
) {
    /**
     * This property has no backing field, so every read calls AttachmentReferenceParser.parse on
     * attachmentsRef again, and copy() and equality use only the raw string.
     */
    val attachments: List<AttachmentReference>
        get() = AttachmentReferenceParser.parse(attachmentsRef)
}
