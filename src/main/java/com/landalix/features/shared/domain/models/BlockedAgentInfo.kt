/*
 * Serializable record of one blocked agent: its id, name and block time, plus a nullable avatar,
 * code and reason.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentInfo(
    val agentId: Long,
    val agentName: String,
    val avatar: String?,
    val agentCode: String?,
    val blockedAt: Long,
    val reason: String?
)
