/*
 * Serializable settings holding the values as strings, with a nullable id and a thinkingType that
 * is 0 when left out.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ModelSettingsRequestDto(
    val id: String?,
    val temperature: String,
    val topP: String,
    val frequencyPenalty: String,
    val thinkingType: Int? = 0
)
