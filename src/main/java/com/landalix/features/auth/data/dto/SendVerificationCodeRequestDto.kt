/*
 * Serializable request body pairing an email with a code type, defaulting to REGISTER.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SendVerificationCodeRequestDto(
    val email: String,
    val type: String = "REGISTER"
)
