package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

/**
 * Body of user/v1/users/profile/update. Every field is optional; a null field leaves that part of the
 * profile as it is. Username setup fills the account fields, profile edit the display fields.
 */
@Serializable
data class UserProfileUpdateRequestDto(
    val username: String? = null,
    val name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val country: String? = null,
    val clientId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val customizeGender: String? = null,
    val bio: String? = null
)
