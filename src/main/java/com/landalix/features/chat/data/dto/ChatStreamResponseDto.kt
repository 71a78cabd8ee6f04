/*
 * Describes one streamed chat response item: message text and identifiers, optional intimacy and
 * points changes, and a success flag with optional error details.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent when decoding; msgId, contextId and success have no
 * default, so each must be present.
 */
@Serializable
data class ChatStreamResponseDto(
    val msgId: String,
    val agentId: String?,
    val sessionId: String?,
    val contextId: String,
    val message: String?,
    val messageType: String?,
    val intimacyChange: Int? = null,
    val pointsDeducted: Double? = null,
    val success: Boolean,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
)
