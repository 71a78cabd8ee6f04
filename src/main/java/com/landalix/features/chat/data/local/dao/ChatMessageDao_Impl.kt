/*
 * Implements the abstract ChatMessageDao over chat_messages. Whole-record writes share
 * __bind_ChatMessageRecord between an INSERT OR IGNORE adapter and an UPDATE keyed on id, and
 * __insert runs them in one transaction. Targeted updates and deletes reuse prepared statements
 * through __executeUpdate. Reads use pooled queries through __queryRecords or __queryStrings, and
 * __readRecords maps full rows. Three methods run the abstract class's own logic inside a
 * suspending transaction. getMessagesByContextId returns a Flow that re-runs whenever
 * chat_messages changes. Enum columns are stored by constant name and read back with valueOf.
 */
package com.landalix.features.chat.`data`.local.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.landalix.features.chat.`data`.local.entity.ChatMessageRecord
import java.lang.Class
import java.lang.StringBuilder
import java.util.concurrent.Callable
import kotlin.Int
import kotlin.Long
import kotlin.Pair
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ChatMessageDao_Impl(
  __db: RoomDatabase,
) : ChatMessageDao() {
  private val __db: RoomDatabase

  private val __insertionAdapterOfChatMessageRecord: EntityInsertionAdapter<ChatMessageRecord>

  private val __updateAdapterOfChatMessageRecord: EntityDeletionOrUpdateAdapter<ChatMessageRecord>

  /**
   * Prepared once per DAO; on each call __executeUpdate acquires, binds, runs and releases them.
   */
  private val __preparedStmtOfUpdateMessageSyncStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateRecordId: SharedSQLiteStatement

  private val __preparedStmtOfUpdateSyncData: SharedSQLiteStatement

  private val __preparedStmtOfDeleteMessagesByContext: SharedSQLiteStatement

  private val __preparedStmtOfDeleteMessageById: SharedSQLiteStatement
  init {
    this.__db = __db
    // OR IGNORE skips a row that would break a uniqueness constraint, such as an existing id,
    // instead of replacing it or failing.
    this.__insertionAdapterOfChatMessageRecord = object : EntityInsertionAdapter<ChatMessageRecord>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `chat_messages` (`id`,`recordId`,`msgId`,`syncStatus`,`syncedAt`,`contextId`,`content`,`senderId`,`contentType`,`attachmentsRef`,`parentMessageId`,`chunkIndex`,`replyToMessageId`,`isRead`,`isDeleted`,`sendStatus`,`createdAt`,`updatedAt`,`metadata`,`roleType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ChatMessageRecord) {
        __bind_ChatMessageRecord(statement, entity)
      }
    }
    this.__updateAdapterOfChatMessageRecord = object : EntityDeletionOrUpdateAdapter<ChatMessageRecord>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `chat_messages` SET `id` = ?,`recordId` = ?,`msgId` = ?,`syncStatus` = ?,`syncedAt` = ?,`contextId` = ?,`content` = ?,`senderId` = ?,`contentType` = ?,`attachmentsRef` = ?,`parentMessageId` = ?,`chunkIndex` = ?,`replyToMessageId` = ?,`isRead` = ?,`isDeleted` = ?,`sendStatus` = ?,`createdAt` = ?,`updatedAt` = ?,`metadata` = ?,`roleType` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ChatMessageRecord) {
        __bind_ChatMessageRecord(statement, entity)
        // Position 21 is the WHERE id, so the row is matched on id only and all 20 columns are
        // overwritten from the record.
        statement.bindString(21, entity.id)
      }
    }
    this.__preparedStmtOfUpdateMessageSyncStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE chat_messages SET syncStatus = ? WHERE id = ?"
    }
    // Besides recordId, this statement marks the row SYNCED. The literal must equal a SyncStatus
    // constant name, because __readRecords parses the column with valueOf, which throws on any
    // other text.
    this.__preparedStmtOfUpdateRecordId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE chat_messages SET recordId = ?, syncStatus = 'SYNCED' WHERE id = ?"
    }
    // Sets recordId and metadata exactly as given, so passing null clears them, and stamps SYNCED
    // together with the given syncedAt.
    this.__preparedStmtOfUpdateSyncData = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE chat_messages SET recordId = ?, metadata = ?, syncStatus = 'SYNCED', syncedAt = ? WHERE id = ?"
    }
    this.__preparedStmtOfDeleteMessagesByContext = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM chat_messages WHERE contextId = ?"
    }
    this.__preparedStmtOfDeleteMessageById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM chat_messages WHERE id = ?"
    }
  }

  /**
   * Fills positions 1 to 20 in the column order that the INSERT and UPDATE SQL share; both
   * adapters depend on this order.
   */
  private fun __bind_ChatMessageRecord(statement: SupportSQLiteStatement, entity: ChatMessageRecord) {
    statement.bindString(1, entity.id)
    bindNullable(statement, 2, entity.recordId)
    statement.bindString(3, entity.msgId)
    // Enums are stored by name; renaming a constant would leave existing rows unreadable by
    // valueOf.
    statement.bindString(4, __SyncStatus_enumToString(entity.syncStatus))
    val _tmpSyncedAt: Long? = entity.syncedAt
    if (_tmpSyncedAt == null) statement.bindNull(5) else statement.bindLong(5, _tmpSyncedAt)
    statement.bindString(6, entity.contextId)
    statement.bindString(7, entity.content)
    statement.bindString(8, entity.senderId)
    statement.bindString(9, entity.contentType.name)
    bindNullable(statement, 10, entity.attachmentsRef)
    bindNullable(statement, 11, entity.parentMessageId)
    val _tmpChunkIndex: Int? = entity.chunkIndex
    // chunkIndex stays NULL when absent rather than 0, so a chunk at index 0 remains distinct from
    // no chunk.
    if (_tmpChunkIndex == null) statement.bindNull(12) else statement.bindLong(12, _tmpChunkIndex.toLong())
    bindNullable(statement, 13, entity.replyToMessageId)
    statement.bindLong(14, if (entity.isRead) 1L else 0L)
    statement.bindLong(15, if (entity.isDeleted) 1L else 0L)
    statement.bindString(16, entity.sendStatus.name)
    statement.bindLong(17, entity.createdAt)
    statement.bindLong(18, entity.updatedAt)
    bindNullable(statement, 19, entity.metadata)
    // roleType is stored as an integer. findByMsgIdAndRoleType compares it as a number, and
    // getMessagesByMsgIdAndRoleType joins it into text keys.
    statement.bindLong(20, entity.roleType.toLong())
  }

  /**
   * Runs any write block as one transaction. If action throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back everything the block did, for example every row of
   * insertMessages.
   */
  private suspend fun __insert(action: () -> Unit): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        action()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertMessage(message: ChatMessageRecord): Unit =
      __insert { __insertionAdapterOfChatMessageRecord.insert(message) }

  /**
   * Inserts the list row by row in one transaction; rows whose id already exists are skipped and
   * the rest are stored.
   */
  public override suspend fun insertMessages(messages: List<ChatMessageRecord>): Unit =
      __insert { __insertionAdapterOfChatMessageRecord.insert(messages) }

  /**
   * Inserts first, then updates by id. A new message is inserted and then rewritten with the same
   * values. For an existing message IGNORE skips the insert and the update overwrites it. Either
   * way the row ends up equal to message.
   */
  public override suspend fun insertOrUpdateMessage(message: ChatMessageRecord): Unit =
      __insert { __insertionAdapterOfChatMessageRecord.insert(message); __updateAdapterOfChatMessageRecord.handle(message) }

  /**
   * Runs the same two steps for a whole list in one transaction, so an exception on any row rolls
   * back the whole batch.
   */
  public override suspend fun insertOrUpdateMessages(messages: List<ChatMessageRecord>): Unit =
      __insert { __insertionAdapterOfChatMessageRecord.insert(messages); __updateAdapterOfChatMessageRecord.handleMultiple(messages) }

  /**
   * Matches on id only; an unknown id updates nothing and raises no error.
   */
  public override suspend fun updateMessage(message: ChatMessageRecord): Unit =
      __insert { __updateAdapterOfChatMessageRecord.handle(message) }

  /**
   * Runs the abstract class's implementation inside withTransaction, so all of its database work
   * shares one transaction.
   */
  public override suspend fun getMessagesAroundId(
    contextId: String,
    targetMsgId: String,
    limitBefore: Int,
    limitAfter: Int,
  ): List<ChatMessageRecord> = __db.withTransaction {
    super@ChatMessageDao_Impl.getMessagesAroundId(contextId, targetMsgId, limitBefore, limitAfter)
  }

  /**
   * Runs the parent implementation in one transaction, so the whole batch commits or rolls back
   * together.
   */
  public override suspend fun batchUpdateRecordIds(updates: List<Pair<String, String>>): Unit =
      __db.withTransaction {
    super@ChatMessageDao_Impl.batchUpdateRecordIds(updates)
  }

  /**
   * Runs the parent implementation in a transaction, so everything it does to the database commits
   * or rolls back as a unit.
   */
  public override suspend fun mergeMetadata(
    id: String,
    recordId: String?,
    serverMetadata: String?,
  ): Unit = __db.withTransaction {
    super@ChatMessageDao_Impl.mergeMetadata(id, recordId, serverMetadata)
  }

  /**
   * The binder runs after acquire and before the transaction. The release in the outer finally
   * returns the statement for reuse even when the update throws.
   */
  private suspend fun __executeUpdate(shared: SharedSQLiteStatement,
      binder: (SupportSQLiteStatement) -> Unit): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = shared.acquire()
      binder(_stmt)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        shared.release(_stmt)
      }
    }
  })

  /**
   * Changes only syncStatus; an unknown id updates nothing.
   */
  public override suspend fun updateMessageSyncStatus(id: String,
      syncStatus: ChatMessageRecord.SyncStatus): Unit =
      __executeUpdate(__preparedStmtOfUpdateMessageSyncStatus) { _stmt ->
    _stmt.bindString(1, __SyncStatus_enumToString(syncStatus))
    _stmt.bindString(2, id)
  }

  public override suspend fun updateRecordId(id: String, recordId: String): Unit =
      __executeUpdate(__preparedStmtOfUpdateRecordId) { _stmt ->
    _stmt.bindString(1, recordId)
    _stmt.bindString(2, id)
  }

  /**
   * Bind order: recordId 1, metadata 2, syncedAt 3, id 4.
   */
  public override suspend fun updateSyncData(
    id: String,
    recordId: String?,
    metadata: String?,
    syncedAt: Long,
  ): Unit = __executeUpdate(__preparedStmtOfUpdateSyncData) { _stmt ->
    bindNullable(_stmt, 1, recordId)
    bindNullable(_stmt, 2, metadata)
    _stmt.bindLong(3, syncedAt)
    _stmt.bindString(4, id)
  }

  /**
   * Removes every message of the chat, whatever its sync or send state.
   */
  public override suspend fun deleteMessagesByContext(contextId: String): Unit =
      __executeUpdate(__preparedStmtOfDeleteMessagesByContext) { _stmt ->
    _stmt.bindString(1, contextId)
  }

  public override suspend fun deleteMessageById(id: String): Unit =
      __executeUpdate(__preparedStmtOfDeleteMessageById) { _stmt ->
    _stmt.bindString(1, id)
  }

  /**
   * The Flow emits the chat's messages oldest first and re-runs the query each time Room reports a
   * change to chat_messages, for example after insertMessage. Each run closes its cursor but keeps
   * the bound statement, because every re-run uses the same one.
   */
  public override fun getMessagesByContextId(contextId: String): Flow<List<ChatMessageRecord>> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? ORDER BY createdAt ASC", 1)
    _statement.bindString(1, contextId)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("chat_messages"),
        object : Callable<List<ChatMessageRecord>> {
      public override fun call(): List<ChatMessageRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return __readRecords(_cursor)
        } finally {
          _cursor.close()
        }
      }

      // Releases the pooled statement only when the Callable itself is collected, once the Flow
      // can no longer re-run.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot read of the same ordered list, without watching for later changes.
   */
  public override suspend fun getMessagesByContextIdSync(contextId: String): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? ORDER BY createdAt ASC", 1)
    _statement.bindString(1, contextId)
    return __queryRecords(_statement)
  }

  /**
   * Null for a chat with no messages.
   */
  public override suspend fun getLatestMessage(contextId: String): ChatMessageRecord? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? ORDER BY createdAt DESC LIMIT 1", 1)
    _statement.bindString(1, contextId)
    return __queryRecords(_statement).firstOrNull()
  }

  /**
   * Up to limit messages, newest first, which is the reverse of getMessagesByContextId's order.
   */
  public override suspend fun getLatestMessages(contextId: String, limit: Int): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? ORDER BY createdAt DESC LIMIT ?", 2)
    _statement.bindString(1, contextId)
    _statement.bindLong(2, limit.toLong())
    return __queryRecords(_statement)
  }

  /**
   * Considers only rows that have a recordId and picks the newest by createdAt; null when no row
   * has one.
   */
  public override suspend fun getLatestRecordId(contextId: String): String? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT recordId FROM chat_messages WHERE contextId = ? AND recordId IS NOT NULL ORDER BY createdAt DESC LIMIT 1", 1)
    _statement.bindString(1, contextId)
    return __queryStrings(_statement).firstOrNull()
  }

  public override suspend fun getOldestRecordId(contextId: String): String? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT recordId FROM chat_messages WHERE contextId = ? AND recordId IS NOT NULL ORDER BY createdAt ASC LIMIT 1", 1)
    _statement.bindString(1, contextId)
    return __queryStrings(_statement).firstOrNull()
  }

  /**
   * Returns messages strictly after timestamp, oldest first. For example, with timestamp 1000 and
   * limit 2 it returns the two earliest messages with createdAt of 1001 or more.
   */
  public override suspend fun getMessagesAfter(
    contextId: String,
    timestamp: Long,
    limit: Int,
  ): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? AND createdAt > ? ORDER BY createdAt ASC LIMIT ?", 3)
    _statement.bindString(1, contextId)
    _statement.bindLong(2, timestamp)
    _statement.bindLong(3, limit.toLong())
    return __queryRecords(_statement)
  }

  /**
   * Returns messages strictly before timestamp, newest first, so the limit keeps the messages
   * nearest to timestamp and the list is in reverse time order.
   */
  public override suspend fun getMessagesBefore(
    contextId: String,
    timestamp: Long,
    limit: Int,
  ): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? AND createdAt < ? ORDER BY createdAt DESC LIMIT ?", 3)
    _statement.bindString(1, contextId)
    _statement.bindLong(2, timestamp)
    _statement.bindLong(3, limit.toLong())
    return __queryRecords(_statement)
  }

  /**
   * Matches msgId only within the given chat; null when absent.
   */
  public override suspend fun findByMsgId(msgId: String, contextId: String): ChatMessageRecord? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE msgId = ? AND contextId = ? LIMIT 1", 2)
    _statement.bindString(1, msgId)
    _statement.bindString(2, contextId)
    return __queryRecords(_statement).firstOrNull()
  }

  /**
   * Not suspending, so the query runs on the caller's thread. assertNotSuspendingTransaction makes
   * it throw if called inside a suspending Room transaction.
   */
  public override fun findByMsgIdAndRoleType(
    msgId: String,
    roleType: Int,
    contextId: String,
  ): ChatMessageRecord? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE msgId = ? AND roleType = ? AND contextId = ? LIMIT 1", 3)
    _statement.bindString(1, msgId)
    _statement.bindLong(2, roleType.toLong())
    _statement.bindString(3, contextId)
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      return __readRecords(_cursor).firstOrNull()
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * createdAt holds milliseconds, so it is divided by 1000 before SQLite reads it as Unix seconds.
   * DATE then gives a YYYY-MM-DD string in the device's local time zone. For example, 86400000 is
   * 1970-01-02 in UTC but may fall on another day locally. Each day appears once, newest first.
   */
  public override suspend fun getMessageDates(contextId: String): List<String> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT DISTINCT DATE(createdAt / 1000, 'unixepoch', 'localtime') as date FROM chat_messages WHERE contextId = ? ORDER BY date DESC", 1)
    _statement.bindString(1, contextId)
    return __queryStrings(_statement)
  }

  /**
   * date must use the same local-time YYYY-MM-DD form that getMessageDates returns, or no row
   * matches.
   */
  public override suspend fun getMessagesByDate(contextId: String, date: String): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? AND DATE(createdAt / 1000, 'unixepoch', 'localtime') = ? ORDER BY createdAt ASC", 2)
    _statement.bindString(1, contextId)
    _statement.bindString(2, date)
    return __queryRecords(_statement)
  }

  /**
   * Not limited to one chat: returns matching messages from every context.
   */
  public override suspend fun getMessagesBySyncStatus(syncStatus: ChatMessageRecord.SyncStatus):
      List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM chat_messages WHERE syncStatus = ?", 1)
    _statement.bindString(1, __SyncStatus_enumToString(syncStatus))
    return __queryRecords(_statement)
  }

  /**
   * COUNT(*) always yields one row, so the 0 fallback applies only to an empty cursor.
   */
  public override suspend fun getMessageCount(contextId: String): Int {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT COUNT(*) FROM chat_messages WHERE contextId = ?", 1)
    _statement.bindString(1, contextId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * query is bound as the LIKE pattern unchanged, so any % or _ wildcards must already be in it.
   * For example, 'hi' matches only content equal to hi, ignoring ASCII case, while '%hi%' matches
   * hi anywhere. Results are newest first and paged by limit and offset.
   */
  public override suspend fun searchMessages(
    contextId: String,
    query: String,
    limit: Int,
    offset: Int,
  ): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? AND content LIKE ? ORDER BY createdAt DESC LIMIT ? OFFSET ?", 4)
    _statement.bindString(1, contextId)
    _statement.bindString(2, query)
    _statement.bindLong(3, limit.toLong())
    _statement.bindLong(4, offset.toLong())
    return __queryRecords(_statement)
  }

  /**
   * BETWEEN includes both startTime and endTime; the pattern and paging work as in searchMessages.
   */
  public override suspend fun searchMessagesBetween(
    contextId: String,
    query: String,
    startTime: Long,
    endTime: Long,
    limit: Int,
    offset: Int,
  ): List<ChatMessageRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_messages WHERE contextId = ? AND content LIKE ? AND createdAt BETWEEN ? AND ? ORDER BY createdAt DESC LIMIT ? OFFSET ?", 6)
    _statement.bindString(1, contextId)
    _statement.bindString(2, query)
    _statement.bindLong(3, startTime)
    _statement.bindLong(4, endTime)
    _statement.bindLong(5, limit.toLong())
    _statement.bindLong(6, offset.toLong())
    return __queryRecords(_statement)
  }

  public override suspend fun getMessageById(id: String): ChatMessageRecord? {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM chat_messages WHERE id = ? LIMIT 1", 1)
    _statement.bindString(1, id)
    return __queryRecords(_statement).firstOrNull()
  }

  /**
   * Matches on the text msgId + '_' + roleType; for example, msgId abc with roleType 1 forms
   * abc_1. Keys [abc_1, def_0] produce IN (?,?) with three arguments: contextId at position 1 and
   * the keys from position 2 on. An empty list produces IN (), which SQLite accepts and which
   * matches no rows.
   */
  public override suspend fun getMessagesByMsgIdAndRoleType(contextId: String,
      msgIdRoleTypeKeys: List<String>): List<ChatMessageRecord> {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM chat_messages WHERE contextId = ? AND msgId || '_' || roleType IN (")
    val _inputSize: Int = msgIdRoleTypeKeys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _statement: RoomSQLiteQuery = acquire(_stringBuilder.toString(), 1 + _inputSize)
    _statement.bindString(1, contextId)
    var _argIndex: Int = 2
    for (_item: String in msgIdRoleTypeKeys) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    return __queryRecords(_statement)
  }

  /**
   * Used by the full-row reads: it runs outside a transaction with a cancellation signal, maps
   * rows in query order through __readRecords and always releases the pooled statement.
   */
  private suspend fun __queryRecords(_statement: RoomSQLiteQuery): List<ChatMessageRecord> {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<ChatMessageRecord>> {
      public override fun call(): List<ChatMessageRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return __readRecords(_cursor)
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads column 0 of each row as text and drops NULL values, so the list can be shorter than the
   * row count.
   */
  private suspend fun __queryStrings(_statement: RoomSQLiteQuery): List<String> {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<String> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(0)) _result.add(_cursor.getString(0))
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns early on an empty cursor before resolving any column index. Otherwise it looks up each
   * column once by name, so the column order of SELECT * does not matter, but a missing column
   * throws.
   */
  private fun __readRecords(_cursor: Cursor): List<ChatMessageRecord> {
    val _result: MutableList<ChatMessageRecord> = ArrayList(_cursor.getCount())
    if (_cursor.getCount() == 0) return _result
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfRecordId: Int = getColumnIndexOrThrow(_cursor, "recordId")
    val _cursorIndexOfMsgId: Int = getColumnIndexOrThrow(_cursor, "msgId")
    val _cursorIndexOfSyncStatus: Int = getColumnIndexOrThrow(_cursor, "syncStatus")
    val _cursorIndexOfSyncedAt: Int = getColumnIndexOrThrow(_cursor, "syncedAt")
    val _cursorIndexOfContextId: Int = getColumnIndexOrThrow(_cursor, "contextId")
    val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
    val _cursorIndexOfSenderId: Int = getColumnIndexOrThrow(_cursor, "senderId")
    val _cursorIndexOfContentType: Int = getColumnIndexOrThrow(_cursor, "contentType")
    val _cursorIndexOfAttachmentsRef: Int = getColumnIndexOrThrow(_cursor, "attachmentsRef")
    val _cursorIndexOfParentMessageId: Int = getColumnIndexOrThrow(_cursor, "parentMessageId")
    val _cursorIndexOfChunkIndex: Int = getColumnIndexOrThrow(_cursor, "chunkIndex")
    val _cursorIndexOfReplyToMessageId: Int = getColumnIndexOrThrow(_cursor, "replyToMessageId")
    val _cursorIndexOfIsRead: Int = getColumnIndexOrThrow(_cursor, "isRead")
    val _cursorIndexOfIsDeleted: Int = getColumnIndexOrThrow(_cursor, "isDeleted")
    val _cursorIndexOfSendStatus: Int = getColumnIndexOrThrow(_cursor, "sendStatus")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
    val _cursorIndexOfMetadata: Int = getColumnIndexOrThrow(_cursor, "metadata")
    val _cursorIndexOfRoleType: Int = getColumnIndexOrThrow(_cursor, "roleType")
    // valueOf throws on text that is not a constant name, so one bad enum value fails the whole
    // read.
    while (_cursor.moveToNext()) {
      _result.add(ChatMessageRecord(
          id = _cursor.getString(_cursorIndexOfId),
          recordId = if (_cursor.isNull(_cursorIndexOfRecordId)) null else _cursor.getString(_cursorIndexOfRecordId),
          msgId = _cursor.getString(_cursorIndexOfMsgId),
          syncStatus = __SyncStatus_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus)),
          syncedAt = if (_cursor.isNull(_cursorIndexOfSyncedAt)) null else _cursor.getLong(_cursorIndexOfSyncedAt),
          contextId = _cursor.getString(_cursorIndexOfContextId),
          content = _cursor.getString(_cursorIndexOfContent),
          senderId = _cursor.getString(_cursorIndexOfSenderId),
          contentType = ChatMessageRecord.ContentType.valueOf(_cursor.getString(_cursorIndexOfContentType)),
          attachmentsRef = if (_cursor.isNull(_cursorIndexOfAttachmentsRef)) null else _cursor.getString(_cursorIndexOfAttachmentsRef),
          parentMessageId = if (_cursor.isNull(_cursorIndexOfParentMessageId)) null else _cursor.getString(_cursorIndexOfParentMessageId),
          chunkIndex = if (_cursor.isNull(_cursorIndexOfChunkIndex)) null else _cursor.getInt(_cursorIndexOfChunkIndex),
          replyToMessageId = if (_cursor.isNull(_cursorIndexOfReplyToMessageId)) null else _cursor.getString(_cursorIndexOfReplyToMessageId),
          isRead = _cursor.getInt(_cursorIndexOfIsRead) != 0,
          isDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0,
          sendStatus = ChatMessageRecord.SendStatus.valueOf(_cursor.getString(_cursorIndexOfSendStatus)),
          createdAt = _cursor.getLong(_cursorIndexOfCreatedAt),
          updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt),
          metadata = if (_cursor.isNull(_cursorIndexOfMetadata)) null else _cursor.getString(_cursorIndexOfMetadata),
          roleType = _cursor.getInt(_cursorIndexOfRoleType)))
    }
    return _result
  }

  /**
   * These two must stay inverses of each other, since the bind and update paths write through one
   * and __readRecords reads through the other.
   */
  private fun __SyncStatus_enumToString(_value: ChatMessageRecord.SyncStatus): String = _value.name

  private fun __SyncStatus_stringToEnum(_value: String): ChatMessageRecord.SyncStatus =
      ChatMessageRecord.SyncStatus.valueOf(_value)

  private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
  }

  public companion object {
    /**
     * No type converters are needed; the enums are converted by name within this class.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
