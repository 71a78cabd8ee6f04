/*
 * Serializable request body that links an item's name, description and integer visibility to an
 * agent.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddCharacterBookRequestDto(
    val agentId: String,
    val itemName: String,
    val desc: String,
    val visibility: Int,
)
