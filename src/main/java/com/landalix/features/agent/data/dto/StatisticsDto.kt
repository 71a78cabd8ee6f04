/*
 * Carries six integer counters through kotlinx.serialization; none has a default, so every key is
 * required when decoding.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class StatisticsDto(
    val subsCount: Int,
    val likeCount: Int,
    val followCount: Int,
    val chatCount: Int,
    val messageCount: Int,
    val popularity: Int,
)
