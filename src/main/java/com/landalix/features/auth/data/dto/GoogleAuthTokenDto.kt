/*
 * Holds a Google sign-in token response, with the account username and whether that username may
 * be changed.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthTokenDto(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val expiresIn: Long,
    val username: String,
    val canModifyUsername: Boolean,
)
