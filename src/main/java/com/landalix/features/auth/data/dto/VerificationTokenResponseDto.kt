/*
 * Serializable response body holding one verification token string.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerificationTokenResponseDto(
    val token: String,
)
