/*
 * Serializable agent record; the avatar URL defaults to null when absent.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentInfoDto(
    val agentId: String,
    val agentName: String,
    val avatarUrl: String? = null
)
