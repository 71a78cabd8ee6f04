/*
 * Serializable envelope carrying a status code, message, success flag and a nullable discovery
 * page.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentDiscoveryResponseDto(
    val code: Int,
    val message: String,
    val data: AgentDiscoveryPageDto?,
    val success: Boolean,
)
