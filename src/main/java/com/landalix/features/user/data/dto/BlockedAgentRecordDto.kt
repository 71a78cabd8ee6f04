/*
 * Serializable blocked-agent entry whose own id is separate from agentId; every field is non-null
 * and has no default, so input must supply all of them.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentRecordDto(
    val id: String,
    val agentId: String,
    val avatar: String,
    val name: String,
    val agentCode: String,
)
