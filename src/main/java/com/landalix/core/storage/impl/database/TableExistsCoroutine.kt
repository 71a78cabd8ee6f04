package com.landalix.core.storage.impl.database

/**
 * Reports true on every call without inspecting the database.
 */
internal class TableExistsCoroutine {
    suspend fun invoke(): Boolean {
        return true
    }
}
