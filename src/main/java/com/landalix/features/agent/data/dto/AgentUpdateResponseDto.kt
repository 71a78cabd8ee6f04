package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * Response of an agent update; callers read only the success flag.
 */
@Serializable
data class AgentUpdateResponseDto(
    val code: Int,
    val message: String,
    val data: AgentCreateDataDto? = null,
    val success: Boolean,
)
