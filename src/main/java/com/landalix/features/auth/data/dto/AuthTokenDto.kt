/*
 * Carries authentication tokens as JSON; fields without defaults must appear when decoding.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing issued_at key takes the decode-time clock in milliseconds.
 */
@Serializable
data class AuthTokenDto(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String? = null,
    val expiresIn: Long,
    val username: String,
    val canModifyUsername: Boolean,
    val scope: String? = null,
    @SerialName("issued_at")
    val issuedAt: Long = System.currentTimeMillis(),
    val provider: String = "email"
)
