/*
 * Serializable agent record in which agentCode and avatar may be omitted and then decode as null.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MainAgentDto(
    val agentId: String,
    val agentCode: String? = null,
    val name: String,
    val avatar: String? = null,
)
