/*
 * Serializable request for one page of chat records in a required contextId; by default it asks
 * for 50 records sorted "desc".
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatRecordsRequestDto(
    val startId: String? = null,
    val pageSize: Int = 50,
    val sortOrder: String = "desc",
    val agentId: String? = null,
    val contextId: String,
    val sessionId: String? = null,
)
