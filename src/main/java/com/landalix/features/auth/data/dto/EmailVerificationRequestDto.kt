/*
 * Serializable data pairing an email with a verification code and token.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationRequestDto(
    val email: String,
    val verificationCode: String,
    val token: String
)
