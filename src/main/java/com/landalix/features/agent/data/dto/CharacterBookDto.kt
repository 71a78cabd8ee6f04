/*
 * Serializable character book record; every field is required, and only desc accepts null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CharacterBookDto(
    val id: String,
    val itemName: String,
    val desc: String?,
    val nsfwStatus: Boolean,
    val visibility: Int
)
