/*
 * Holds a user's profile: optional display text and gender, edit-permission flags, a completeness
 * score and an optional update time.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

/**
 * Because lastProfileUpdateAt defaults to null, decoding still succeeds when that key is absent.
 */
@Serializable
data class UserProfile(
    val user: User,
    val displayName: String?,
    val bio: String?,
    val gender: Gender?,
    val customizeGender: String?,
    val canModifyUsername: Boolean,
    val canChangeGender: Boolean,
    val profileCompleteness: Float,
    val lastProfileUpdateAt: Long? = null
)
