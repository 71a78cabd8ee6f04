/*
 * Bundles an agent with its character book entries, ownership flags, the user's intimacy review,
 * optional last chat context and character book creation quotas.
 */
package com.landalix.features.agent.domain.entity

import com.landalix.features.agent.data.dto.ReviewIntimacyDto
import com.landalix.features.shared.domain.models.Agent

/**
 * Both creation counts default to 10 when not supplied, while lastContext and intimacy default to
 * null.
 */
data class AgentDetail(
    val agent: Agent,
    val characterBookEntries: List<CharacterBookEntry>,
    val isOwner: Boolean,
    val ownerId: String,
    val userIntimacy: ReviewIntimacyDto?,
    val lastContext: ChatContext? = null,
    val maxCharacterBookCreationCount: Int = 10,
    val remainingCharacterBookCreationCount: Int = 10,
    val intimacy: AgentIntimacy? = null, // 关系信息
)
