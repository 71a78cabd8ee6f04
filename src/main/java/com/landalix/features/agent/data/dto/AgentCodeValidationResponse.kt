/*
 * Serializable response holding a numeric code, a message, a success flag and a boolean result.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentCodeValidationResponse(
    val code: Int,
    val message: String,
    /** `data` 为 boolean，可能为 null */
    val data: Boolean?,
    val success: Boolean,
)
