/*
 * Serializable model record; aiProviderId defaults to null, so decoded input may omit it.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class AIModel(
    val id: String,
    val modelName: String,
    val aiProviderId: String? = null
)
