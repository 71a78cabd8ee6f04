/*
 * Returns an empty list on every call, without touching any database.
 */
package com.landalix.core.storage.impl.database

internal class RawQueryCoroutine {
    suspend fun invoke(): Any? {
        return emptyList<Any>()
    }
}
