/*
 * Decodes a response body that holds only the verification token string.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class VerificationTokenResponseDto(
    val token: String
)
