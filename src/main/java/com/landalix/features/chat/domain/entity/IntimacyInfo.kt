/*
 * Holds the current intimacy level, score and level configs, and every field has a default, so
 * IntimacyInfo() gives an empty state.
 */
package com.landalix.features.chat.domain.entity

data class IntimacyInfo(
    val currentIntimacyId: String? = null,
    val levelName: String = "",
    val intimacyScore: Int = 0,
    val intimacyConfigs: List<IntimacyConfig> = emptyList(),
    val nextLevelScore: Int = 0,
    val progressPercentage: Float = 0f
)
