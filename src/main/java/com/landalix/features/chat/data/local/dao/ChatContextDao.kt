/*
 * Declares Room access to chat_contexts: single and ordered reads, single-column reads,
 * whole-record writes, and targeted updates and deletes.
 */
package com.landalix.features.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.landalix.features.chat.data.local.entity.ChatContextRecord

/**
 * Every query is scoped to one username, so users who share a device never see each other's chats.
 */
@Dao
interface ChatContextDao {

    @Query("SELECT * FROM chat_contexts WHERE id = :contextId AND username = :username LIMIT 1")
    suspend fun getContextById(contextId: String, username: String): ChatContextRecord?

    /**
     * Pinned chats first, then the most recent message first.
     */
    @Query("SELECT * FROM chat_contexts WHERE username = :username ORDER BY isPinned DESC, lastMessageTime DESC")
    suspend fun getAllContexts(username: String): List<ChatContextRecord>

    /**
     * Null when no row matches this username and id.
     */
    @Query("SELECT isPinned FROM chat_contexts WHERE username = :username AND id = :contextId LIMIT 1")
    suspend fun getChatPinnedStatus(username: String, contextId: String): Boolean?

    @Query("SELECT intimacyLevel, intimacyScore FROM chat_contexts WHERE username = :username AND id = :contextId LIMIT 1")
    suspend fun getIntimacyInfo(username: String, contextId: String): IntimacyData?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(context: ChatContextRecord)

    /**
     * Matches the row by primary key alone, without a username condition; a record with no
     * matching key changes nothing.
     */
    @Update
    suspend fun update(context: ChatContextRecord)

    @Query("UPDATE chat_contexts SET isPinned = :isPinned WHERE username = :username AND id = :contextId")
    suspend fun updatePinnedStatus(username: String, contextId: String, isPinned: Boolean)

    /**
     * Reassigns every chat of oldUsername to newUsername in one statement; nothing changes if
     * oldUsername has no rows.
     */
    @Query("UPDATE chat_contexts SET username = :newUsername WHERE username = :oldUsername")
    suspend fun updateAllUsername(oldUsername: String, newUsername: String)

    @Query("DELETE FROM chat_contexts WHERE username = :username AND id = :contextId")
    suspend fun deleteById(username: String, contextId: String)

    /**
     * Deletes only this username's rows.
     */
    @Query("DELETE FROM chat_contexts WHERE username = :username")
    suspend fun clearAll(username: String)
}
