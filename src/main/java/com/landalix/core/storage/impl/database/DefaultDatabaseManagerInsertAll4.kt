/*
 * Returns a list of 0 ids, one per item, gathered inside a Room transaction.
 */
package com.landalix.core.storage.impl.database

private suspend fun DefaultDatabaseManager.insertAll(dataList: List<Any>): List<Long> {
    val database = requireDatabase()
    val ids = mutableListOf<Long>()
    database.runInTransaction {
        dataList.forEach { _ ->
            ids.add(0L)
        }
    }
    return ids
}
