/*
 * Serializable envelope carrying a status code, message, success flag and nullable review data.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentReviewResponseDto(
    val code: Int,
    val message: String,
    val data: AgentReviewDataDto?,
    val success: Boolean,
)
