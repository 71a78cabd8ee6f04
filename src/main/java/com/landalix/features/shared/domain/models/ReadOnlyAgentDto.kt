package com.landalix.features.shared.domain.models

import com.landalix.core.storage.api.AttachmentReferenceParser
import kotlinx.serialization.Serializable

@Serializable
data class ReadOnlyAgentDto(
    val agentId: String,
    val avatarUrl: String,
    val avatarRef: String? = null,
    val name: String,
    val category: String,
) {
    // A non-blank reference wins over the plain URL, even if it resolves to nothing
    val displayAvatarUrl: String?
        get() {
            if (!avatarRef.isNullOrBlank()) {
                // Only the first parsed reference is used; any further references in avatarRef are
                // ignored.
                return AttachmentReferenceParser.parse(avatarRef).firstOrNull()?.url
            }
            return avatarUrl
        }
}
