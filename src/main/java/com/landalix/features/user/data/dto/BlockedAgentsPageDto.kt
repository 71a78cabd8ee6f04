/*
 * Holds one page of blocked-agent records with its paging counters, decoded by
 * kotlinx.serialization from JSON keys of the same names.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentsPageDto(
    @SerialName("current")
    val current: Int,
    @SerialName("total")
    val total: Int,
    @SerialName("size")
    val size: Int,
    @SerialName("records")
    val records: List<BlockedAgentRecordDto>,
    @SerialName("pages")
    val pages: Int?,
)
