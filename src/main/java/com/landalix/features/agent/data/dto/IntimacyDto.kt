/*
 * Serializable intimacy record for one user, agent and context; because lockedLevel is nullable,
 * its JSON value may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntimacyDto(
    val contextId: String,
    val agentId: String,
    val userId: String,
    val level: Int,
    val experience: Int,
    val isLocked: Boolean,
    val lockedLevel: Int?,
    val maxLevel: Int,
    val nextLevelExperience: Int
)
