/*
 * Wraps a list of DiscoverTagDto with code, message and success fields; the list may arrive as
 * JSON null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class TagListResponseDto(
    val code: Int,
    val message: String,
    val data: List<DiscoverTagDto>?,
    val success: Boolean,
)
