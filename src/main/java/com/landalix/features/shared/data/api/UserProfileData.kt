/*
 * Holds serializable user profile fields and derives a display avatar URL from either an
 * attachment reference or the plain avatar.
 */
package com.landalix.features.shared.data.api

import com.landalix.core.storage.api.AttachmentReferenceParser
import kotlinx.serialization.Serializable

/**
 * A non-blank reference that parses to no entries yields null rather than avatar; displayAvatarUrl
 * has no backing field, so it is not serialized.
 */
@Serializable
data class UserProfileData(
    val username: String,
    val canModifyUsername: Boolean,
    val nickname: String?,
    val email: String?,
    val avatar: String?,
    val avatarRef: String? = null,
    val gender: Int?,
    val customizeGender: String?,
    val birthday: String?,
    val bio: String?,
    val location: String?
) {
    // A non-blank attachment reference takes precedence over the plain avatar URL.
    val displayAvatarUrl: String? get() = if (avatarRef != null && avatarRef.isNotBlank()) AttachmentReferenceParser.parse(avatarRef).firstOrNull()?.url else avatar
}
