/*
 * Serializable payload with agent and character book ids plus itemName, desc and integer
 * visibility.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCharacterBookRequestDto(
    val agentId: String,
    val characterBookId: String,
    val itemName: String,
    val desc: String,
    val visibility: Int,
)
