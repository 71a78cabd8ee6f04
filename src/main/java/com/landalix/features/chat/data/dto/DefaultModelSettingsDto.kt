/*
 * Serializable model settings: temperature and topP arrive as strings, and a missing thinkingType
 * decodes to 0.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DefaultModelSettingsDto(
    val id: String,
    val aiProviderId: String,
    val temperature: String,
    val topP: String,
    val frequencyPenalty: String?,
    val maxTokens: Int,
    val thinkingType: Int? = 0
)
