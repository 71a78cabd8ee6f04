/*
 * Intimacy progress snapshot; every field has a default, so IntimacyInfo() gives a null id, empty
 * configs and zero scores.
 */
package com.landalix.features.shared.domain.models.entity

data class IntimacyInfo(
    val currentIntimacyId: String? = null,
    val levelName: String = "",
    val intimacyScore: Int = 0,
    val intimacyConfigs: List<IntimacyConfig> = emptyList(),
    val nextLevelScore: Int = 0,
    val progressPercentage: Float = 0f,
)
