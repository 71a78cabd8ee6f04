/*
 * Holds a user's profile for kotlinx.serialization; only username is non-nullable, and a missing
 * canModifyUsername decodes as true.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * Decoding fails unless username is present and non-null.
 */
@Serializable
data class UserProfileDto(
    val username: String,
    val canModifyUsername: Boolean = true, // 默认为允许修改
    val nickname: String?,
    val email: String?,
    val avatar: String?,
    val gender: Int?,
    val customizeGender: String?,
    val birthday: String?,
    val bio: String?,
    val location: String?
)
