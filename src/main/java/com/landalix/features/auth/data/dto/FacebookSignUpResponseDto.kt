/*
 * Sign-up reply whose four fields, including the AuthTokenDto data, have no defaults, so each must
 * be present to decode.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FacebookSignUpResponseDto(
    val code: Int,
    val message: String,
    val data: AuthTokenDto,
    val success: Boolean,
)
