/*
 * Serializable model parameters; thinkingType is encoded by ThinkingTypeSerializer and defaults to
 * OFF when absent from decoded input.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ModelSettings(
    val id:String?,
    val temperature: Float,
    @Serializable(with = ThinkingTypeSerializer::class)
    val thinkingType: ThinkingType = ThinkingType.OFF
)
