package com.landalix.core.common.api.extensions

/**
 * Paging figures of a list (see getPaginationInfo).
 */
data class PaginationInfo(
    val totalItems: Int,
    val totalPages: Int,
    val currentPage: Int,
    val pageSize: Int,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
)
