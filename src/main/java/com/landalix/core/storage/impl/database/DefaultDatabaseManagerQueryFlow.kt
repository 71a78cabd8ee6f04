/*
 * Builds a cold flow whose NotImplementedError is raised only when collected, not when queryFlow
 * is called.
 */
package com.landalix.core.storage.impl.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 响应式查询（Flow）实现
 */
private suspend fun queryFlow(): Flow<Any> {
    return flow {
        throw NotImplementedError("Generic flow query not implemented. Use specific DAO methods.")
    }
}
