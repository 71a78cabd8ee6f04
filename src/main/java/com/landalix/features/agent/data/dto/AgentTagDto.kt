/*
 * Serializable tag whose value is required, while type and displayText may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentTagDto(
    val type: Int?,
    val value: String,
    val displayText: String?,
)
