/*
 * Serializable response envelope with code, message and success flag, plus a nullable AgentTag
 * list.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentTagListResponseDto(
    val code: Int,
    val message: String,
    val data: List<AgentTag>?,
    val success: Boolean,
)
