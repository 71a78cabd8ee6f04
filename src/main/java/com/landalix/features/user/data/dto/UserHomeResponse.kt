/*
 * Response envelope carrying a status code, message and success flag around nullable home data.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserHomeResponse(
    val code: Int,
    val message: String,
    val data: UserHomeDto?,
    val success: Boolean
)
