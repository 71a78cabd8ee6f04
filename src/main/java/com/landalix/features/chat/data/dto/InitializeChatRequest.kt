/*
 * Serializable payload holding one required, non-null contextId string.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InitializeChatRequest(
    val contextId: String
)
