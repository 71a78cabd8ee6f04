package com.landalix.core.storage.impl.database

internal class WithTransactionCoroutine(
    val manager: DefaultDatabaseManager,
    val block: () -> Any
) {
    suspend fun invoke(): Any {
        var result: Any? = null
        manager.requireDatabase().runInTransaction(Runnable { result = block() })
        // The block's result, assigned inside the transaction once it has run.
        return result!!
    }
}
