/*
 * Serializable result of creating a chat context: its id, owner, sessions keyed by string, and
 * flags marking a new context or session.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateContextDataDto(
    val id: String,
    val userId: String,
    val sessionInfos: Map<String, SessionInfoDto>,
    val isNewContext: Boolean,
    val isContainsNewSession: Boolean,
)
