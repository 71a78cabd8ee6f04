/*
 * Serializable agent entry holding just an id string and avatar string.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentItemDto(
    val id: String,
    val avatar: String,
)
