/*
 * Upserts each item into tableName one by one through the manager, returning results in input
 * order; an empty list gives an empty result.
 */
package com.landalix.core.storage.impl.database

import com.landalix.core.storage.api.UpsertResult

internal class UpsertAllCoroutine(
    val dataList: List<Any>,
    val manager: DefaultDatabaseManager,
    val tableName: String
) {
    suspend fun invoke(): List<UpsertResult> {
        return dataList.map {
            manager.upsert(tableName, it)
        }
    }
}
