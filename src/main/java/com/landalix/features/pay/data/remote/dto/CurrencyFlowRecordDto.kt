/*
 * Holds one record, with amount, direction, optional balance and order, session, agent and event
 * fields, serialized by kotlinx.serialization.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Properties with a default may be absent from input and become null; the others have no default.
 */
@Serializable
data class CurrencyFlowRecordDto(
    val id: String,
    val userId: Long?,
    val direction: String,
    val type: String? = null,
    val amount: Double,
    val balance: Double? = null,
    val description: String? = null,
    val orderNo: String? = null,
    val sessionId: String? = null,
    val agentCode: String? = null,
    val transactionTime: String? = null,
    val createTime: String,
    val eventType: String? = null,
    val eventContent: String? = null,
    val eventNotes: String? = null
)
