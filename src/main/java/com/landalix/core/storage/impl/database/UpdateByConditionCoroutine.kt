/*
 * Runs one UPDATE on tableName, setting each key of updateValues for rows matching condition, and
 * returns the number of rows changed.
 */
package com.landalix.core.storage.impl.database

import com.landalix.core.storage.api.QueryCondition

internal class UpdateByConditionCoroutine(
    val manager: DefaultDatabaseManager,
    val updateValues: Map<String, Any?>,
    val tableName: String,
    val condition: QueryCondition
) {
    suspend fun invoke(): Int {
        val database = manager.requireDatabase()
        val setClause = updateValues.keys.joinToString(", ") { "$it = ?" }
        val sql = "UPDATE $tableName SET $setClause WHERE ${condition.where}"
        // Bound values follow placeholder order: for example, {a=1, b=2} with args [5] gives [1,
        // 2, 5].
        val args = updateValues.values.toList() + condition.args
        val statement = database.openHelper.writableDatabase.compileStatement(sql)
        return try {
            manager.bindArguments(statement, args)
            statement.executeUpdateDelete()
        } finally {
            // Closed whether binding or execution succeeds or throws.
            statement.close()
        }
    }
}
