/*
 * Generic insert always throws NotImplementedError and points callers to specific DAO methods.
 */
package com.landalix.core.storage.impl.database

private suspend fun insert(): Any {
    throw NotImplementedError("Generic insert not implemented. Use specific DAO methods.")
}
