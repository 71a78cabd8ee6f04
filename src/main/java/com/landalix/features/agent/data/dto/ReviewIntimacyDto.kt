/*
 * Maps a review intimacy JSON payload: detail list, current entry, score and lock state.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only intimacyScore and isLocked reject a JSON null.
 */
@Serializable
data class ReviewIntimacyDto(
    @SerialName("intimacyDetails")
    val intimacyDetails: List<IntimacyDetailDto>?,
    @SerialName("currentIntimacy")
    val currentIntimacy: CurrentIntimacyDto?,
    @SerialName("intimacyScore")
    val intimacyScore: Int,
    @SerialName("isLocked")
    val isLocked: Boolean,
    @SerialName("lockedIntimacyId")
    val lockedIntimacyId: String?
)
