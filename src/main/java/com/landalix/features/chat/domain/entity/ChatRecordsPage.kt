/*
 * Carries one page of ChatRecord results with paging counters and a more-results flag.
 */
package com.landalix.features.chat.domain.entity

data class ChatRecordsPage(
    val current: Int,
    val total: Long,
    val size: Int,
    val records: List<ChatRecord>,
    val pages: Int,
    val hasMore: Boolean,
)
