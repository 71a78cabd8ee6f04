/*
 * Serializable tag payload where displayText may be null, while type and value are required.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TagResponseDto(
    val type: Int,
    val value: String,
    val displayText: String?,
)
