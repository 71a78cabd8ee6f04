/*
 * Serializable model carrying only a session identifier, mapped to the JSON key sessionId.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionInfoDto(
    @SerialName("sessionId")
    val sessionId: String
)
