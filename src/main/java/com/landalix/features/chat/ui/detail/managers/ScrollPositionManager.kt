/*
 * Stores a chat scroll position per context in a Preferences DataStore, as three keys made of a
 * prefix plus the context id: a message id, a first-visible item index and a scroll offset. Saving
 * writes all three keys in one edit. Reading and observing rebuild a ScrollPosition only when both
 * the message id and the index exist. Clearing removes all three keys, and a separate cleanup pass
 * caps how many contexts keep a stored position.
 */
package com.landalix.features.chat.ui.detail.managers

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class ScrollPositionManager @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    
    companion object {
        private const val SCROLL_POSITION_PREFIX = "scroll_position_"
        private const val SCROLL_OFFSET_PREFIX = "scroll_offset_"
        private const val SCROLL_MESSAGE_ID_PREFIX = "scroll_message_id_"
        private const val MAX_SAVED_POSITIONS = 100
    }
    
    suspend fun saveScrollPosition(
        contextId: String,
        messageId: String?,
        firstVisibleItemIndex: Int,
        firstVisibleItemScrollOffset: Int
    ) {
        // A null message id leaves any position already stored for this context unchanged rather
        // than clearing it.
        if (messageId == null) return
        
        // All three keys are written in a single edit, so readers never see a new message id
        // paired with an old index or offset.
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey("$SCROLL_MESSAGE_ID_PREFIX$contextId")] = messageId
            preferences[intPreferencesKey("$SCROLL_POSITION_PREFIX$contextId")] = firstVisibleItemIndex
            preferences[intPreferencesKey("$SCROLL_OFFSET_PREFIX$contextId")] = firstVisibleItemScrollOffset
        }
    }
    
    suspend fun getScrollPosition(contextId: String): ScrollPosition? {
        // Takes only the current snapshot once; observeScrollPosition is the variant that follows
        // later changes.
        val preferences = dataStore.data.first()
        val messageId = preferences[stringPreferencesKey("$SCROLL_MESSAGE_ID_PREFIX$contextId")]
        val position = preferences[intPreferencesKey("$SCROLL_POSITION_PREFIX$contextId")]
        val offset = preferences[intPreferencesKey("$SCROLL_OFFSET_PREFIX$contextId")]
        
        // An index stored without a message id gives null, while a missing offset falls back to 0.
        return if (messageId != null && position != null) {
            ScrollPosition(
                messageId = messageId,
                index = position,
                offset = offset ?: 0
            )
        } else {
            null
        }
    }
    
    suspend fun clearScrollPosition(contextId: String) {
        dataStore.edit { preferences ->
            preferences.remove(stringPreferencesKey("$SCROLL_MESSAGE_ID_PREFIX$contextId"))
            preferences.remove(intPreferencesKey("$SCROLL_POSITION_PREFIX$contextId"))
            preferences.remove(intPreferencesKey("$SCROLL_OFFSET_PREFIX$contextId"))
        }
    }
    
    suspend fun cleanupOldPositions() {
        dataStore.edit { preferences ->
            val allKeys = preferences.asMap().keys.filter { 
                it.name.startsWith(SCROLL_MESSAGE_ID_PREFIX) 
            }
            // Context ids come from stripping the message-id prefix, so index or offset keys
            // without a matching message-id key are never counted or removed here.
            val contextIds = allKeys.map { it.name.substringAfter(SCROLL_MESSAGE_ID_PREFIX) }
            
            // Keep only the last MAX_SAVED_POSITIONS entries
            if (contextIds.size > MAX_SAVED_POSITIONS) {
                // With 105 stored contexts, the first 5 in the key iteration order of the map are
                // dropped, each with its index and offset keys.
                val toKeep = contextIds.toList().takeLast(MAX_SAVED_POSITIONS)
                contextIds.forEach { contextId ->
                    if (contextId !in toKeep) {
                        preferences.remove(stringPreferencesKey("$SCROLL_MESSAGE_ID_PREFIX$contextId"))
                        preferences.remove(intPreferencesKey("$SCROLL_POSITION_PREFIX$contextId"))
                        preferences.remove(intPreferencesKey("$SCROLL_OFFSET_PREFIX$contextId"))
                    }
                }
            }
        }
    }
    
    fun observeScrollPosition(contextId: String): Flow<ScrollPosition?> {
        // Maps every DataStore emission, so this flow emits again even when only unrelated keys
        // change.
        return dataStore.data.map { preferences ->
            val messageId = preferences[stringPreferencesKey("$SCROLL_MESSAGE_ID_PREFIX$contextId")]
            val position = preferences[intPreferencesKey("$SCROLL_POSITION_PREFIX$contextId")]
            val offset = preferences[intPreferencesKey("$SCROLL_OFFSET_PREFIX$contextId")]
            
            if (messageId != null && position != null) {
                ScrollPosition(
                    messageId = messageId,
                    index = position,
                    offset = offset ?: 0
                )
            } else {
                null
            }
        }
    }
}
