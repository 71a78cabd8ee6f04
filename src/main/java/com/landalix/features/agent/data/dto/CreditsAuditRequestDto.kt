/*
 * Serializable payload naming an agent, with a nullable reason and contact info.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreditsAuditRequestDto(
    val agentId: String,
    val reason: String?,
    val contactInfo: String?,
)
