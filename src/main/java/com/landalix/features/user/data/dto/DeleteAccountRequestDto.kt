/*
 * Serializable payload with required verificationCode and token; reason may be omitted, defaulting
 * to null.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequestDto(
    val reason: String? = null,
    val verificationCode: String,
    val token: String
)
