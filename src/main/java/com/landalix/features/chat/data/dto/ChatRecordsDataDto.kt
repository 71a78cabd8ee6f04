/*
 * Serializable page of chat records, with the total count, the page size and an optional current
 * page and page count.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatRecordsDataDto(
    val current: Int?,
    val total: Long,
    val size: Int,
    val records: List<ChatRecordDto>,
    val pages: Int?,
)
