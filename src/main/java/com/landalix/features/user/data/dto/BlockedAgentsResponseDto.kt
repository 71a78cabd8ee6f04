/*
 * Wraps a blocked-agents reply in a status code, message and success flag; data is nullable, so a
 * reply may carry no page.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentsResponseDto(
    @SerialName("code")
    val code: Int,
    @SerialName("message")
    val message: String,
    @SerialName("data")
    val data: BlockedAgentsPageDto?,
    @SerialName("success")
    val success: Boolean,
)
