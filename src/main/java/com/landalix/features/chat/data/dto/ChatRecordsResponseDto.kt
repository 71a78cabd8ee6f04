/*
 * Holds a decoded chat records reply, giving every absent field a default value.
 */
package com.landalix.features.chat.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChatRecordsResponseDto(
    val code: Int = 0,
    val message: String = "",
    val data: ChatRecordsDataDto? = null,
    val success: Boolean = false
) {
    /**
     * Null when data is absent, otherwise passes through data's records.
     */
    val records: List<ChatRecordDto>?
        get() = data?.records
}
