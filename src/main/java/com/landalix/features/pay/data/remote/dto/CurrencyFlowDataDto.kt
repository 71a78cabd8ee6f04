/*
 * Decodes one page of currency flow records plus a total count.
 */
package com.landalix.features.pay.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only size, current and pages accept null values.
 */
@Serializable
data class CurrencyFlowDataDto(
    val records: List<CurrencyFlowRecordDto>,
    val total: Long,
    val size: Int?,
    val current: Int?,
    val pages: Int?
)
