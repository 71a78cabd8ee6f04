/*
 * Holds one serializable page of agent discovery records with its paging counters; the page count
 * may be absent.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentDiscoveryPageDto(
    val current: Int,
    val total: Long,
    val size: Int,
    val records: List<AgentDiscoveryItemDto>,
    val pages: Int?
)
