/*
 * Holds a model name with temperature, topP and frequency penalty as serializable floats.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ModelSettingsDto(
    val modelName: String,
    val temperature: Float,
    val topP: Float,
    val frequencyPenalty: Float
) {

}
