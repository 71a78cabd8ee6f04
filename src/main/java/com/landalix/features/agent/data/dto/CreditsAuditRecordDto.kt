/*
 * Holds one serializable audit entry; its status and timestamps stay plain strings, and its review
 * fields may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreditsAuditRecordDto(
    val id: String,
    val agentId: String,
    val userId: String,
    val status: String,
    val reason: String?,
    val reviewNote: String?,
    val createdAt: String,
    val reviewedAt: String?,
)
