/*
 * Immutable model generation settings; every field has a default, so ModelSettings() is valid.
 */
package com.landalix.features.chat.domain.entity

data class ModelSettings(
    val modelName: String = "gpt-4",
    val temperature: Float = 0.8f,
    val topP: Float = 0.9f,
    val frequencyPenalty: Float = 0f
)
