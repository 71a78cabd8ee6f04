/*
 * Serializable data holding an email, a verification code and a token.
 */
package com.landalix.core.network.api

import kotlinx.serialization.Serializable

@Serializable
data class SignUpRequest(
    val email: String,
    val verificationCode: String,
    val token: String
)
