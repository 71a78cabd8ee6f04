/*
 * Holds model generation settings decoded with kotlinx.serialization, with sampling values kept as
 * strings.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

/**
 * A missing thinkingType key decodes to 0.
 */
@Serializable
data class ModelSettingsResponseDto(
    val id: String?,
    val aiProviderId: String?,
    val temperature: String,
    val topP: String,
    val frequencyPenalty: String,
    val maxTokens: Int?,
    val thinkingType:Int? = 0
)
