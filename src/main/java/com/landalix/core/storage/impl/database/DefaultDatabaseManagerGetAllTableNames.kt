/*
 * Returns a fixed one-element list, so clearTable("*") empties only app_metadata.
 */
package com.landalix.core.storage.impl.database

/**
 * 获取所有表名
 */
internal suspend fun DefaultDatabaseManager.getAllTableNames(): List<String> {
    return listOf("app_metadata")
}
