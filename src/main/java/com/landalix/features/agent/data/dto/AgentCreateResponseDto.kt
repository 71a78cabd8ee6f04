/*
 * Serializable reply to agent creation, with a status code, message, success flag and a payload
 * that may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentCreateResponseDto(
    val code: Int,
    val message: String,
    val data: AgentCreateDataDto?,
    val success: Boolean
)
