/*
 * Serializable request payload carrying a single contextId string, encoded with
 * kotlinx.serialization.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatDetailRequestDto(
    val contextId: String
)
