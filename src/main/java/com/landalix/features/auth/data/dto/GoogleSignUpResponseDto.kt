/*
 * Serializable Google sign-up reply: status code, message, success flag and a GoogleAuthTokenDto
 * payload.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class GoogleSignUpResponseDto(
    val code: Int,
    val message: String,
    val data: GoogleAuthTokenDto,
    val success: Boolean
)
