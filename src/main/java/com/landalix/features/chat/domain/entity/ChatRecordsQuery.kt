/*
 * Selects chat records to fetch; defaults are pageSize 50, lastRecordId "0" and
 * includeSystemMessages false.
 */
package com.landalix.features.chat.domain.entity

data class ChatRecordsQuery(
    val agentId: String? = null,
    val contextId: String,
    val lastRecordId: String = "0",
    val pageSize: Int = 50,
    val includeSystemMessages: Boolean = false,
    val current: Int? = null,
)
