/*
 * Serializable agent list paired with the maximum and remaining agent-creation counts.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentInfoDto(
    val list: List<AgentItemDto>,
    val maxAgentCreationCount: Int,
    val remainingAgentCreationCount: Int
)
