/*
 * Holds the agent data a chat detail view needs and picks the avatar URL to display.
 */
package com.landalix.features.chat.domain.entity

import com.landalix.core.storage.api.AttachmentReferenceParser
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

data class ChatDetailAgent(
    val agentId: String,
    val agentCode: String,
    val name: String,
    val avatar: String,
    val avatarRef: String? = null,
    val scene: String?,
    val greeting: String?,
    val category: AgentCategoryItem?,
    val customRole: String?
) {
    /**
     * Takes the url of the first entry parsed from a non-blank avatarRef; otherwise, including
     * when parsing yields no entry or a null url, falls back to avatar.
     */
    val displayAvatarUrl: String
        get() = avatarRef
            ?.takeIf { !it.isNullOrBlank() }
            ?.let { AttachmentReferenceParser.parse(it).firstOrNull()?.url }
            ?: avatar
}
