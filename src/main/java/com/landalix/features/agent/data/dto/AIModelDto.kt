/*
 * Serializable record pairing an AI model's id with its model name.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AIModelDto(
    val id: String,
    val modelName: String,
)
