package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

/**
 * The signed-in user as auth/me and the sign-in result carry it. Only username is required; hasPassword tells whether a login password is set.
 */
@Serializable
data class UserDto(
    val username: String,
    val nickname: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val hasPassword: Boolean = false
)
