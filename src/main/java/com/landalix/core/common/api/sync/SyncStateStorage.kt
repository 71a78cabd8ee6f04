/*
 * Defines suspending storage for SyncState records, addressed by entity type, username and context
 * id, with a way to list every stored state of one entity type.
 */
package com.landalix.core.common.api.sync

interface SyncStateStorage {
    suspend fun getSyncState(entityType: String, username: String, contextId: String): SyncState?
    suspend fun saveSyncState(state: SyncState)
    suspend fun deleteSyncState(entityType: String, username: String, contextId: String)
    suspend fun getAllSyncStates(entityType: String): List<SyncState>
}
