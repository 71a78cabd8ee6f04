package com.landalix.core.network.impl

import kotlinx.serialization.Serializable

/**
 * Token refresh response data model representing server response for token refresh API
 */
@Serializable
data class RefreshTokenResponseData(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String? = null,
    val expiresIn: Long = 1800,
    val username: String? = null,
    val canModifyUsername: Boolean? = null
)
