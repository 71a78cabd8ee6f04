package com.landalix.core.storage.impl.database

internal class WithTransactionCoroutine(
    val manager: DefaultDatabaseManager
) {
    suspend fun invoke(): Any {
        val result: Any? = null
        manager.requireDatabase().runInTransaction(Runnable {})
        // No result is ever assigned, so this always throws a NullPointerException.
        return result!!
    }
}
