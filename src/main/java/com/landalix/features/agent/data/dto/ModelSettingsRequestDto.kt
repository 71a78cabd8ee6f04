/*
 * Serializable request carrying numeric model settings as strings, plus an integer thinkingType
 * defaulting to 0.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ModelSettingsRequestDto(
    val id: String,
    val temperature: String,
    val topP: String,
    val frequencyPenalty: String,
    val thinkingType: Int = 0
)
