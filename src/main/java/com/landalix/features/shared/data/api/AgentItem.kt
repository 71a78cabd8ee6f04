/*
 * Serializable agent entry with id and avatar; neither has a default, so both must be present.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class AgentItem(
    val id: String,
    val avatar: String
)
