/*
 * Immutable serializable record of one user's standing with one agent.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

/**
 * Every field except the nullable lastInteractionAt is required, since none has a default.
 */
@Serializable
data class UserAgentRelationship(
    val userId: String,
    val agentId: String,
    val relationship: String,
    val intimacyLevel: Int,
    val lastInteractionAt: Long?,
    val totalInteractions: Int,
    val isFavorite: Boolean,
    val isBlocked: Boolean,
    val createdAt: Long,
    val updatedAt: Long
)
