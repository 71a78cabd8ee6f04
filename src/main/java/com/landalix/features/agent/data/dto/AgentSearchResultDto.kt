/*
 * Models one serialized agent search match with its ids, name, an optional avatar and its tags.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentSearchResultDto(
    val id: String,
    val agentCode: String,
    val name: String,
    val avatar: String?,
    val tags: List<AgentTagDto>
)
