/*
 * Groups generation settings (model name, temperature, topP, topK and maxTokens), all of them
 * required.
 */
package com.landalix.features.shared.domain.models.entity

data class ModelSettings(
    val model: String,
    val temperature: Float,
    val topP: Float,
    val topK: Int,
    val maxTokens: Int
)
