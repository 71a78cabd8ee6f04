/*
 * Deletes every row from one named table, or from every table returned by getAllTableNames when
 * given "*".
 */
package com.landalix.core.storage.impl.database

/**
 * 清空表实现
 */
private suspend fun DefaultDatabaseManager.clearTable(tableName: String) {
    val database = requireDatabase()
    if (tableName == "*") {
        val tables = getAllTableNames()
        // One transaction makes the multi-table clear commit all deletes together or none.
        database.runInTransaction {
            tables.forEach { table ->
                database.openHelper.writableDatabase.execSQL("DELETE FROM $table")
            }
        }
    } else {
        database.openHelper.writableDatabase.execSQL("DELETE FROM $tableName")
    }
}
