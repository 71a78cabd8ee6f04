/*
 * Serializable response envelope carrying a status code, message, success flag and a nullable list
 * of models.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AIModelListResponseDto(
    val code: Int,
    val message: String,
    val data: List<AIModelDto>?,
    val success: Boolean,
)
