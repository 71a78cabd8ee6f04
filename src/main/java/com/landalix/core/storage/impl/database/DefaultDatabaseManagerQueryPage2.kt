/*
 * Fetches one page of rows via queryList and the unpaged row count via getCount, then packs both
 * into a PageResult.
 */
package com.landalix.core.storage.impl.database

import com.landalix.core.storage.api.PageResult
import com.landalix.core.storage.api.QueryCondition

/**
 * 查询分页实现
 */
private suspend fun <T> DefaultDatabaseManager.queryPage(
    tableName: String,
    pageNumber: Int,
    pageSize: Int,
    condition: QueryCondition,
    clazz: Class<T>
): PageResult<T> {
    // Page numbers start at zero: page 2 of size 20 gives offset 40.
    val offset = pageNumber * pageSize
    val orderCondition = condition.copy(limit = pageSize, offset = offset)

    val list = queryList(tableName, orderCondition, clazz)
    // The original condition has no page limit, so the count covers every matching row.
    val total = getCount(tableName, condition)
    // With offset 40, size 20 and total 61, 60 < 61 gives hasNext true.
    val hasNext = (offset + pageSize) < total

    return PageResult(
        list = list,
        total = total,
        pageSize = pageSize,
        pageNumber = pageNumber,
        hasNext = hasNext
    )
}
