/*
 * Serializable payload pairing a list of agent items with maximum and remaining agent-creation
 * counts.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AgentInfo(
    val list: List<AgentItem>,
    val maxAgentCreationCount: Int,
    val remainingAgentCreationCount: Int
)
