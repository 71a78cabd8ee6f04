package com.landalix.features.chat.domain.entity

import kotlinx.datetime.LocalDateTime

import kotlinx.datetime.LocalDateTime as ChatTimestamp
import com.landalix.core.storage.api.AttachmentReferenceParser

/**
 * Represents a chat context/conversation with an agent.
 *
 * @property id Unique identifier for this chat context
 * @property agentId ID of the agent in this conversation
 * @property agentName Display name of the agent
 * @property agentAvatarUrl Avatar URL of the agent
 * @property agentAvatarRef Optional attachment reference for the agent's avatar
 * @property agentCategory Category of the agent
 * @property agentCategoryType Optional type of the agent's category
 * @property intimacyLevel Current intimacy level with this agent
 * @property intimacyValue Numeric intimacy value
 * @property lastMessage Preview text of the most recent message
 * @property lastMessageTime Timestamp of the most recent message
 * @property unreadCount Number of unread messages in this context
 * @property isPinned Whether this chat context is pinned
 * @property backgroundImageUrl Background image URL
 * @property settings Chat settings
 * @property createdAt When this chat context was created
 * @property updatedAt Last update timestamp
 */
data class ChatContext(
    val id: String,
    val agentId: String,
    val agentName: String,
    val agentAvatarUrl: String?,
    val agentAvatarRef: String? = null,
    val agentCategory: String,
    val agentCategoryType: String? = null,
    val intimacyLevel: String,
    val intimacyValue: Int,
    val lastMessage: String?,
    val lastMessageTime: ChatTimestamp?,
    val unreadCount: Int,
    val isPinned: Boolean,
    val backgroundImageUrl: String?,
    val settings: ChatSettings,
    val createdAt: ChatTimestamp,
    val updatedAt: ChatTimestamp
) {
    /**
     * URL of the first attachment parsed from [agentAvatarRef] when that reference is set,
     * otherwise [agentAvatarUrl].
     */
    val displayAvatarUrl: String?
        get() {
            // Copied to a local so the null and blank checks and the parse all read the same
            // value.
            val avatarRef = agentAvatarRef
            // An empty or whitespace-only reference counts as unset, so the plain URL is used
            // instead.
            if (avatarRef != null && !avatarRef.isBlank()) {
                // A non-blank reference always wins, even when it parses to no attachments; in
                // that case this returns null and does not fall back to agentAvatarUrl.
                return AttachmentReferenceParser.parse(avatarRef).firstOrNull()?.url
            }
            return agentAvatarUrl
        }
}
