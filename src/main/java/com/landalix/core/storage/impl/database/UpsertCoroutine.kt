/*
 * Always throws NotImplementedError when invoked, so no generic upsert happens here.
 */
package com.landalix.core.storage.impl.database

import com.landalix.core.storage.api.UpsertResult

internal class UpsertCoroutine {
    suspend fun invoke(): UpsertResult {
        throw NotImplementedError("Generic upsert not implemented. Use specific DAO methods.")
    }
}
