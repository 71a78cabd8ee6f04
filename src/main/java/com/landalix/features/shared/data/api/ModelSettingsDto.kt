/*
 * Serializable model-settings record where only temperature is required; the other fields may be
 * null, and thinkingType defaults to 0 when absent.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ModelSettingsDto(
    val id: String?,
    val aiProviderId: String?,
    val temperature: String,
    val topP: String?,
    val frequencyPenalty: String?,
    val maxTokens: Int?,
    val thinkingType:Int? = 0
)
