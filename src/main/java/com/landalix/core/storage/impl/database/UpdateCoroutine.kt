/*
 * Always throws NotImplementedError, so no generic update runs here.
 */
package com.landalix.core.storage.impl.database

internal class UpdateCoroutine {
    suspend fun invoke(): Int = throw NotImplementedError("Generic update not implemented. Use specific DAO methods.")
}
