/*
 * Serializable intimacy state; intimacyConfigs may be left out of the input and then defaults to
 * null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyDto(
    val currentIntimacyId: String?,
    val levelName: String?,
    val intimacyScore: Int,
    val intimacyConfigs: List<IntimacyConfig>? = null,
)
