package com.landalix.features.agent.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Character book entry DTO.
 */
@Serializable
data class CharacterBookEntryDto(
    val id: String,
    @SerialName("agent_id") val agentId: String,
    val title: String,
    val content: String,
    val visibility: String,
    val order: Int,
    @SerialName("created_at") val createdAt: String,
    @SerialName("updated_at") val updatedAt: String
)
