package com.landalix.core.network.api

import kotlinx.serialization.Serializable

/**
 * Request model for refresh token API
 */
@Serializable
data class RefreshTokenRequest(
    val refreshToken: String
)
