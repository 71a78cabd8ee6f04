/*
 * Serializable message with required content, an optional createdAt string, and roleType
 * defaulting to 0.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class LastMessageDto(
    val content: String,
    val createdAt: String? = null,
    val roleType: Int = 0,
)
