/*
 * Serializable shape of one blocked agent entry, in which only reason may be missing and then
 * defaults to null.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentDto(
    val id: String,
    val agentId: String,
    val avatar: String,
    val name: String,
    val agentCode: String,
    val reason: String? = null
)
