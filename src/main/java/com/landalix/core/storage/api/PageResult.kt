package com.landalix.core.storage.api

/**
 * Page result for pagination
 */
data class PageResult<T>(
    val data: List<T>,
    val totalCount: Long,
    val pageSize: Int,
    val pageNumber: Int,
    val hasNext: Boolean,
    val hasPrevious: Boolean = pageNumber > 0,
    val totalPages: Int = ((totalCount + pageSize - 1) / pageSize).toInt()
)
