/*
 * Serializable payload pairing an integer tag type with its string value.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TagRequestDto(
    val type: Int,
    val value: String,
)
