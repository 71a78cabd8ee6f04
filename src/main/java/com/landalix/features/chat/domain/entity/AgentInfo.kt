/*
 * Describes an agent with its category and custom role; displayAvatarUrl is worked out again on
 * each read by parsing avatarRef.
 */
package com.landalix.features.chat.domain.entity

import com.landalix.core.storage.api.AttachmentReferenceParser

/**
 * Agent信息
 */
data class AgentInfo(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val avatarRef: String? = null,
    val category: String,
    val customRole: String
) {
    /**
     * 显示的头像URL：有 avatarRef 时解析出 URL，否则用 avatarUrl
     */
    val displayAvatarUrl: String?
        get() {
            if (!avatarRef.isNullOrBlank()) {
                val parsed = AttachmentReferenceParser.parse(avatarRef)
                // A null or blank avatarRef uses avatarUrl, while a non-blank one takes the first
                // parsed entry's url.
                return parsed.firstOrNull()?.url
            }
            return avatarUrl
        }
}
