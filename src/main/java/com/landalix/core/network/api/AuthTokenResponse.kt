package com.landalix.core.network.api

import kotlinx.serialization.Serializable

/**
 * Response from authentication token endpoint.
 */
@Serializable
data class AuthTokenResponse(
    val accessToken: String,
    val tokenType: String?,
    val expiresIn: Long
)
