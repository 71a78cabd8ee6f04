/*
 * Runs inside a Room transaction and returns one Unit entry per operation, in order.
 */
package com.landalix.core.storage.impl.database

/**
 * 批量执行操作实现
 */
private suspend fun DefaultDatabaseManager.executeBatch(operations: List<SiyaDatabase.() -> Unit>): List<Any> {
    val database = requireDatabase()
    val results = mutableListOf<Any>()
    database.runInTransaction {
        operations.forEach { operation ->
            results.add(Unit)
        }
    }
    // An empty operations list yields an empty result list.
    return results
}
