/*
 * Serializable login request body; only email is optional, defaulting to null.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginPasswordRequestDto(
    val email: String? = null,
    val password: String,
    val verificationCode: String,
    val token: String
)
