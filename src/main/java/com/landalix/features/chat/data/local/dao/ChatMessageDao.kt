/*
 * Reads and writes the chat_messages table through Room, and every conversation read is scoped to
 * one contextId and ordered by createdAt. Readers either observe a Flow that re-emits on table
 * changes or fetch a list once. getMessagesAroundId builds a window of rows around one message
 * from the before and after queries. Date queries group rows by the device's local calendar day,
 * so getMessageDates returns the strings that getMessagesByDate accepts. Sync writes end with rows
 * marked SYNCED, and mergeMetadata folds server metadata into the local metadata before calling
 * updateSyncData.
 */
package com.landalix.features.chat.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.landalix.features.chat.data.local.entity.ChatMessageRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

@Dao
abstract class ChatMessageDao {

    /**
     * Same query as the Sync variant, but Room re-runs it and emits a new list whenever
     * chat_messages changes.
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId ORDER BY createdAt ASC")
    abstract fun getMessagesByContextId(contextId: String): Flow<List<ChatMessageRecord>>

    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId ORDER BY createdAt ASC")
    abstract suspend fun getMessagesByContextIdSync(contextId: String): List<ChatMessageRecord>

    /**
     * Returns the newest row of the context, or null if the context has none.
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId ORDER BY createdAt DESC LIMIT 1")
    abstract suspend fun getLatestMessage(contextId: String): ChatMessageRecord?

    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId ORDER BY createdAt DESC LIMIT :limit")
    abstract suspend fun getLatestMessages(contextId: String, limit: Int): List<ChatMessageRecord>

    /**
     * Skips rows without a recordId, so this returns the newest row that has one, not necessarily
     * the newest row.
     */
    @Query("SELECT recordId FROM chat_messages WHERE contextId = :contextId AND recordId IS NOT NULL ORDER BY createdAt DESC LIMIT 1")
    abstract suspend fun getLatestRecordId(contextId: String): String?

    @Query("SELECT recordId FROM chat_messages WHERE contextId = :contextId AND recordId IS NOT NULL ORDER BY createdAt ASC LIMIT 1")
    abstract suspend fun getOldestRecordId(contextId: String): String?

    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId AND createdAt > :timestamp ORDER BY createdAt ASC LIMIT :limit")
    abstract suspend fun getMessagesAfter(
        contextId: String,
        timestamp: Long,
        limit: Int
    ): List<ChatMessageRecord>

    /**
     * Uses a strict comparison, so rows with exactly the given createdAt are excluded; results
     * come back newest first.
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId AND createdAt < :timestamp ORDER BY createdAt DESC LIMIT :limit")
    abstract suspend fun getMessagesBefore(
        contextId: String,
        timestamp: Long,
        limit: Int
    ): List<ChatMessageRecord>

    /**
     * Example: target at 100 with limitBefore 2 and limitAfter 1, and rows at 80, 90, 95 and 110:
     * before gives 95, 90, which is reversed to 90, 95, so the result is 90, 95, 100, 110.
     */
    @Transaction
    open suspend fun getMessagesAroundId(
        contextId: String,
        targetMsgId: String,
        limitBefore: Int,
        limitAfter: Int
    ): List<ChatMessageRecord> {
        // First tries the id column, then msgId within this context; if neither matches, the
        // window is empty.
        val target = getMessageById(targetMsgId) ?: findByMsgId(targetMsgId, contextId) ?: return emptyList()
        // A lookup by id is not scoped to a context, so a target found in another context yields
        // nothing.
        if (target.contextId != contextId) return emptyList()
        // Earlier messages come back newest first; flip them into ascending order
        val prevMessages = getMessagesBefore(contextId, target.createdAt, limitBefore).reversed()
        val nextMessages = getMessagesAfter(contextId, target.createdAt, limitAfter)
        // Other rows sharing the target's exact createdAt are excluded by both the strict before
        // and the strict after query.
        return prevMessages + target + nextMessages
    }

    /**
     * Has no ORDER BY, so if several rows share the msgId, which one is returned is unspecified.
     */
    @Query("SELECT * FROM chat_messages WHERE msgId = :msgId AND contextId = :contextId LIMIT 1")
    abstract suspend fun findByMsgId(msgId: String, contextId: String): ChatMessageRecord?

    @Query("SELECT * FROM chat_messages WHERE msgId = :msgId AND roleType = :roleType AND contextId = :contextId LIMIT 1")
    abstract fun findByMsgIdAndRoleType(msgId: String, roleType: Int, contextId: String): ChatMessageRecord?

    @Query("SELECT DISTINCT DATE(createdAt / 1000, 'unixepoch', 'localtime') as date FROM chat_messages WHERE contextId = :contextId ORDER BY date DESC")
    abstract suspend fun getMessageDates(contextId: String): List<String>

    /**
     * date must be a 'YYYY-MM-DD' string in the device's local time zone; createdAt is in
     * milliseconds, hence the division by 1000.
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId AND DATE(createdAt / 1000, 'unixepoch', 'localtime') = :date ORDER BY createdAt ASC")
    abstract suspend fun getMessagesByDate(contextId: String, date: String): List<ChatMessageRecord>

    /**
     * Not filtered by context, so it spans every conversation.
     */
    @Query("SELECT * FROM chat_messages WHERE syncStatus = :syncStatus")
    abstract suspend fun getMessagesBySyncStatus(syncStatus: ChatMessageRecord.SyncStatus): List<ChatMessageRecord>

    @Query("SELECT COUNT(*) FROM chat_messages WHERE contextId = :contextId")
    abstract suspend fun getMessageCount(contextId: String): Int

    /**
     * query is used as a raw LIKE pattern, so the caller supplies any % wildcards; without them
     * only whole-content matches are found.
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId AND content LIKE :query ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    abstract suspend fun searchMessages(
        contextId: String,
        query: String,
        limit: Int,
        offset: Int
    ): List<ChatMessageRecord>

    /**
     * searchMessages kept to the rows created between startTime and endTime (epoch millis, both
     * included).
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId AND content LIKE :query AND createdAt BETWEEN :startTime AND :endTime ORDER BY createdAt DESC LIMIT :limit OFFSET :offset")
    abstract suspend fun searchMessagesBetween(
        contextId: String,
        query: String,
        startTime: Long,
        endTime: Long,
        limit: Int,
        offset: Int
    ): List<ChatMessageRecord>

    @Query("SELECT * FROM chat_messages WHERE id = :id LIMIT 1")
    abstract suspend fun getMessageById(id: String): ChatMessageRecord?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertMessage(message: ChatMessageRecord)

    /**
     * With IGNORE, a row whose key collides with an existing one is skipped and the stored row is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertMessages(messages: List<ChatMessageRecord>)

    /**
     * With REPLACE, a conflicting row is deleted and the new one is inserted in full, including
     * its content.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrUpdateMessage(message: ChatMessageRecord)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrUpdateMessages(messages: List<ChatMessageRecord>)

    /**
     * Matches on the entity's primary key; if no row matches, nothing changes.
     */
    @Update
    abstract suspend fun updateMessage(message: ChatMessageRecord)

    @Query("UPDATE chat_messages SET syncStatus = :syncStatus WHERE id = :id")
    abstract suspend fun updateMessageSyncStatus(id: String, syncStatus: ChatMessageRecord.SyncStatus)

    /**
     * Sets the recordId and marks the row SYNCED in the same statement.
     */
    @Query("UPDATE chat_messages SET recordId = :recordId, syncStatus = 'SYNCED' WHERE id = :id")
    abstract suspend fun updateRecordId(id: String, recordId: String)

    @Transaction
    open suspend fun batchUpdateRecordIds(updates: List<Pair<String, String>>) {
        // Each Pair is (id, recordId); the loop runs in one transaction, and an id with no row is
        // a no-op.
        updates.forEach { (id, recordId) -> updateRecordId(id, recordId) }
    }

    // 保守合并：只更新 recordId 和 metadata 字段，不覆盖 content
    @Transaction
    open suspend fun mergeMetadata(id: String, recordId: String?, serverMetadata: String?) {
        // Does nothing if no row has this id. If recordId is null, the stored recordId is kept.
        val existing = getMessageById(id) ?: return
        
        // 保守合并 metadata：只补充缺失字段，保留本地已有字段
        val mergedMetadata = if (serverMetadata != null && existing.metadata != null) {
            // If either string is not a JSON object, parsing throws and the local metadata is
            // kept, but recordId, status and syncedAt are still written.
            try {
                val json = Json
                val existingJson = json.parseToJsonElement(existing.metadata).jsonObject
                val newJson = json.parseToJsonElement(serverMetadata).jsonObject
                
                // Example: local {"a":1,"recordId":"old"}, server {"a":2,"b":3} and recordId "r9"
                // give {"a":1,"recordId":"r9","b":3}.
                val merged = buildJsonObject {
                    // 先放入已有字段（保留本地数据）
                    existingJson.forEach { (key, value) ->
                        put(key, value)
                    }
                    // 再补充新字段（仅添加不存在的字段）
                    newJson.forEach { (key, value) ->
                        if (!existingJson.containsKey(key)) {
                            // Local values win on every key present on both sides.
                            put(key, value)
                        }
                    }
                    // 始终用新 recordId（如果有）
                    if (!recordId.isNullOrEmpty()) {
                        // A null or empty recordId leaves whatever recordId key the merge already
                        // holds.
                        put("recordId", JsonPrimitive(recordId))
                    }
                }
                merged.toString()
            } catch (e: Exception) {
                // JSON 解析失败保持原样
                existing.metadata
            }
        } else {
            // Reached when either side is null: server metadata is used if present, otherwise the
            // local value is kept, possibly null.
            serverMetadata ?: existing.metadata
        }
        
        // 只更新 recordId、metadata、syncStatus、syncedAt，不覆盖 content
        updateSyncData(
            id = id,
            recordId = recordId ?: existing.recordId,
            metadata = mergedMetadata,
            syncedAt = System.currentTimeMillis()
        )
    }

    /**
     * Touches only these four columns, so content and every other column stay as they are.
     */
    @Query("UPDATE chat_messages SET recordId = :recordId, metadata = :metadata, syncStatus = 'SYNCED', syncedAt = :syncedAt WHERE id = :id")
    abstract suspend fun updateSyncData(id: String, recordId: String?, metadata: String?, syncedAt: Long)

    /**
     * Removes every row of the context; observers of the Flow query receive the change.
     */
    @Query("DELETE FROM chat_messages WHERE contextId = :contextId")
    abstract suspend fun deleteMessagesByContext(contextId: String)

    @Query("DELETE FROM chat_messages WHERE id = :id")
    abstract suspend fun deleteMessageById(id: String)

    /**
     * Each key must be msgId, an underscore, then roleType, for example "m42_2"; a row with a null
     * msgId never matches.
     */
    @Query("SELECT * FROM chat_messages WHERE contextId = :contextId AND msgId || '_' || roleType IN (:msgIdRoleTypeKeys)")
    abstract suspend fun getMessagesByMsgIdAndRoleType(contextId: String, msgIdRoleTypeKeys: List<String>): List<ChatMessageRecord>
}
