/*
 * Serializable entry for one agent in a discovery listing, including its tags.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * Popularity has a default of null, so JSON that lacks that key still decodes.
 */
@Serializable
data class AgentDiscoveryItemDto(
    val id: String,
    val agentCode: String,
    val name: String,
    val avatar: String?,
    val tags: List<AgentTagDto>,
    val isDiamondStar: Boolean,
    val popularity: Long? = null
)
