/*
 * Holds an agent's identity and description for a chat context; displayAvatarUrl prefers the URL
 * parsed from avatarRef over avatarUrl.
 */
package com.landalix.features.chat.domain.entity

import com.landalix.core.storage.api.AttachmentReferenceParser

/**
 * Agent Context info
 */
data class AgentContextInfo(
    val id: String,
    val name: String,          // agent名称
    val avatarUrl: String?,    // agent头像URL
    val avatarRef: String? = null,
    val description: String?   // agent描述
) {
    /**
     * 显示的头像URL：有 avatarRef 时解析出 URL，否则用 avatarUrl
     */
    val displayAvatarUrl: String?
        get() {
            if (!avatarRef.isNullOrBlank()) {
                val parsed = AttachmentReferenceParser.parse(avatarRef)
                // A non-blank avatarRef that parses to an empty list yields null and does not fall
                // back to avatarUrl.
                return parsed.firstOrNull()?.url
            }
            return avatarUrl
        }
}
