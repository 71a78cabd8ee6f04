/*
 * Serializable generic response wrapper holding a code, message, success flag and nullable
 * payload.
 */
package com.landalix.features.auth.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponseDto<T>(
    val code: Int,
    val message: String,
    val data: T?,
    val success: Boolean
)
