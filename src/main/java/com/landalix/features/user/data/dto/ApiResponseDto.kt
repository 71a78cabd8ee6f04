/*
 * Serializable envelope holding a status code, message, success flag and a nullable payload of
 * type T.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponseDto<T>(
    val code: Int,
    val message: String,
    val data: T?,
    val success: Boolean,
)
