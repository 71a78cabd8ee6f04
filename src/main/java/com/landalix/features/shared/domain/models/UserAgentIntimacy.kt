/*
 * Serializable record linking a user and an agent to their current intimacy level, an optional
 * next level and a history.
 */
package com.landalix.features.shared.domain.models

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the encoder and decoder, and nextLevel is nullable, so it may be
 * null.
 */
@Serializable
data class UserAgentIntimacy(
    val userId: String,
    val agentId: String,
    val currentLevel: CurrentIntimacy,
    val nextLevel: IntimacyDetail?,
    val history: List<IntimacyDetail>
)
