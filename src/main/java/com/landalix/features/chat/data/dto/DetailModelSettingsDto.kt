/*
 * Serializable model settings record: temperature is the only field that cannot be null, and
 * thinkingType falls back to 0 when the input omits it.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DetailModelSettingsDto(
    val id: String?,
    val aiProviderId: String?,
    val temperature: String,
    val topP: String?,
    val frequencyPenalty: String?,
    val maxTokens: Int?,
    val thinkingType: Int? = 0
)
