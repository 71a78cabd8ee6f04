/*
 * Returns an empty list regardless of the receiver's database.
 */
package com.landalix.core.storage.impl.database

/**
 * 查询列表实现
 */
private suspend fun DefaultDatabaseManager.queryList(): List<Any> {
    return emptyList()
}
