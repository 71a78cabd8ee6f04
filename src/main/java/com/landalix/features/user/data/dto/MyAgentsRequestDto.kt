/*
 * Serializable paging and sort parameters; defaults request page 0 with 20 items, sorted
 * descending by createdAt.
 */
package com.landalix.features.user.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyAgentsRequestDto(
    val pageNum: Int = 0,
    val pageSize: Int = 20,
    val sortField: String = "createdAt",
    val sortOrder: String = "desc"
)
