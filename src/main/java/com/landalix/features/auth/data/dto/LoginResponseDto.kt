/*
 * Serializable response with a status code, message, success flag and a nullable data payload.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseDto(
    val code: Int,
    val message: String,
    val data: LoginResponseDataDto?,
    val success: Boolean
)
