package com.landalix.core.storage.impl.cache

import kotlinx.coroutines.CoroutineScope

/**
 * Action class for removing multiple cached items at once.
 */
internal class RemoveAllAction(
    private val keys: List<String>,
    private val manager: DefaultCacheManager
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Keys are removed one at a time; a failure leaves earlier keys removed.
        keys.forEach { key ->
            manager.remove(key)
        }
    }
}
