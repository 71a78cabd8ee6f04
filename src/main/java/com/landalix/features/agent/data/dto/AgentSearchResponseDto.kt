/*
 * Models a serialized agent search reply: code, message and success flag, plus a page of results
 * that may be null.
 */
package com.landalix.features.agent.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AgentSearchResponseDto(
    val code: Int,
    val message: String,
    val data: AgentSearchPageDto?,
    val success: Boolean
)
