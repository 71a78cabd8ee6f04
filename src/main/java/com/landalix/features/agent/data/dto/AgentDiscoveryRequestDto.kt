/*
 * Holds the serializable page, optional sort and required tag id sent in an agent discovery query.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentDiscoveryRequestDto(
    val pageNum: Int,
    val pageSize: Int,
    val sortField: String?,
    val sortOrder: String?,
    val discoverTagId: String
)
