/*
 * Serializable request body that carries a single refresh token string.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequestDto(
    val refreshToken: String
)
