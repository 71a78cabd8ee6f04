/*
 * Serializable holder for credit counts and codes; all six fields are non-null Int without
 * defaults, so each must be present to decode.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreditsInfoDto(
    val status: Int,
    val earnedCredits: Int,
    val awardCreditsLimit: Int,
    val pendingCredits: Int,
    val nonJoinedCreditsLimit: Int,
    val canJoin: Int
)
