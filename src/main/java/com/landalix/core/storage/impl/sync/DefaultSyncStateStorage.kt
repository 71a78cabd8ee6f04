/*
 * Persists sync progress records as JSON strings in a preferences DataStore, one entry per entity
 * type, username and context id. Writes go through edit, which sets or removes a single key. Reads
 * take the first emission of the data flow, so each call returns a one-off snapshot rather than
 * observing later changes. Stored values that fail to decode read as missing instead of throwing.
 */
package com.landalix.core.storage.impl.sync

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.landalix.core.common.api.sync.SyncState
import com.landalix.core.common.api.sync.SyncStateStorage
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * Default implementation of SyncStateStorage using DataStore.
 */
@Singleton
class DefaultSyncStateStorage @Inject constructor(
    private val dataStore: DataStore<Preferences>,
    private val json: Json
) : SyncStateStorage {
    
    companion object {
        private const val SYNC_STATE_PREFIX = "sync_state_"
        
        /**
         * Joins the parts with underscores after the prefix. For example, entity "order", user
         * "u1" and context "42" give the key sync_state_order_u1_42.
         */
        private fun syncStateKey(entityType: String, username: String, contextId: String) =
            stringPreferencesKey("$SYNC_STATE_PREFIX${entityType}_${username}_$contextId")
    }
    
    override suspend fun saveSyncState(state: SyncState) {
        val key = syncStateKey(state.entityType, state.username, state.contextId)
        // The key parts come from the state itself, so saving again with the same entity type,
        // username and context id overwrites the earlier entry.
        val serialized = json.encodeToString(SyncState.serializer(), state)
        
        dataStore.edit { preferences ->
            preferences[key] = serialized
        }
    }
    
    override suspend fun getSyncState(
        entityType: String,
        username: String,
        contextId: String
    ): SyncState? {
        val key = syncStateKey(entityType, username, contextId)
        
        // first() takes the currently stored preferences and stops collecting, so the call returns
        // at once and does not wait for future writes.
        return dataStore.data.map { preferences ->
            preferences[key]?.let { serialized ->
                try {
                    // A malformed value, or one that no longer matches the SyncState schema,
                    // yields null, the same result as an absent key.
                    json.decodeFromString(SyncState.serializer(), serialized)
                } catch (e: Exception) {
                    null
                }
            }
        }.first()
    }
    
    override suspend fun deleteSyncState(entityType: String, username: String, contextId: String) {
        val key = syncStateKey(entityType, username, contextId)
        
        dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }
    
    override suspend fun getAllSyncStates(entityType: String): List<SyncState> {
        // Scans every stored preference key, not only sync entries, and returns an empty list when
        // none match.
        return dataStore.data.map { preferences ->
            preferences.asMap()
                .filterKeys { it.name.startsWith("$SYNC_STATE_PREFIX${entityType}_") }
                .mapNotNull { preference ->
                    try {
                        // The prefix filter also admits entity types that extend this one, so
                        // "order" matches keys written for "order_item"; takeIf drops those by
                        // checking the decoded entityType. A non-string value fails the cast and,
                        // like bad JSON, is skipped.
                        json.decodeFromString(
                            SyncState.serializer(),
                            preference.value as String
                        ).takeIf { it.entityType == entityType }
                    } catch (e: Exception) {
                        null
                    }
                }
        }.first()
    }
}
