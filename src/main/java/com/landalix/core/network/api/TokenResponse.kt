/*
 * Serializable token payload; tokenType defaults to "Bearer" when the field is absent.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val accessToken: String,
    val expiresIn: Long,
    val tokenType: String = "Bearer"
)
