/*
 * Serializable id-and-name tag; AgentTagListResponseDto carries these in its data list.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentTag(
    val id: String,
    val name: String,
)
