/*
 * Serializable page of blocked agent entries with paging counters, where pages may be missing and
 * then stays null.
 */
package com.landalix.features.shared.data.api

import kotlinx.serialization.Serializable

@Serializable
data class BlockedAgentsPage(
    val current: Int,
    val total: Int,
    val size: Int,
    val records: List<BlockedAgentDto>,
    val pages: Int? = null
)
