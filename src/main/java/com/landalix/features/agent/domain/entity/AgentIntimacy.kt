/*
 * Holds an agent's intimacy detail list, current intimacy and score, plus whether intimacy is
 * locked and which id is locked.
 */
package com.landalix.features.agent.domain.entity

import com.landalix.features.agent.data.dto.IntimacyDetailDto

data class AgentIntimacy(
    val intimacyDetails: List<IntimacyDetailDto>?,
    val currentIntimacy: CurrentIntimacy?,
    val intimacyScore: Int,
    val isLocked: Boolean,
    val lockedIntimacyId: String?,
)
