/*
 * Serializable login result holding access and refresh tokens, expiry, username and rename
 * permission; only tokenType accepts a JSON null.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseDataDto(
	val accessToken: String,
    val refreshToken: String,
    val tokenType: String?,
    val expiresIn: Long,
    val username: String,
    val canModifyUsername: Boolean
)
