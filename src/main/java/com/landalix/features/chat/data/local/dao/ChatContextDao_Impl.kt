/*
 * Implements ChatContextDao over the chat_contexts table. Whole-record writes go through an INSERT
 * OR REPLACE adapter and an UPDATE adapter keyed on id, and one binder, __bind_ChatContextRecord,
 * fills both. Single-column updates and deletes reuse prepared SharedSQLiteStatements through
 * __executeUpdate. Reads bind a pooled RoomSQLiteQuery and either map whole rows in __queryList or
 * read one or two columns directly, and each read closes its cursor and releases the statement in
 * finally. Writes run as transactions, and reads run outside one with a cancellation signal.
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
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.landalix.features.chat.`data`.local.entity.ChatContextRecord
import java.lang.Class
import java.util.concurrent.Callable
import kotlin.Boolean
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.jvm.JvmStatic

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class ChatContextDao_Impl(
  __db: RoomDatabase,
) : ChatContextDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfChatContextRecord: EntityInsertionAdapter<ChatContextRecord>

  private val __updateAdapterOfChatContextRecord: EntityDeletionOrUpdateAdapter<ChatContextRecord>

  /**
   * Each prepared statement is created once; acquire hands it out and __executeUpdate returns it
   * with release after every use, so one statement serves repeated calls.
   */
  private val __preparedStmtOfUpdatePinnedStatus: SharedSQLiteStatement

  private val __preparedStmtOfUpdateAllUsername: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfClearAll: SharedSQLiteStatement
  init {
    this.__db = __db
    // REPLACE means a second insert with the same id overwrites the whole row, including username,
    // pin state and counters.
    this.__insertionAdapterOfChatContextRecord = object : EntityInsertionAdapter<ChatContextRecord>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `chat_contexts` (`id`,`username`,`mainAgentId`,`subAgentIds`,`patternType`,`isPinned`,`lastMessageTime`,`unreadCount`,`intimacyLevel`,`intimacyScore`,`agentName`,`agentAvatarUrl`,`agentCategory`,`customRole`,`backgroundImageUrl`,`lastMessage`,`createdAt`,`updatedAt`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ChatContextRecord) {
        __bind_ChatContextRecord(statement, entity)
      }
    }
    // Reuses the insert binding for positions 1 to 19 and adds the WHERE id at 20. A record whose
    // id is absent changes no rows, and ABORT undoes the statement if it would break a constraint.
    this.__updateAdapterOfChatContextRecord = object : EntityDeletionOrUpdateAdapter<ChatContextRecord>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `chat_contexts` SET `id` = ?,`username` = ?,`mainAgentId` = ?,`subAgentIds` = ?,`patternType` = ?,`isPinned` = ?,`lastMessageTime` = ?,`unreadCount` = ?,`intimacyLevel` = ?,`intimacyScore` = ?,`agentName` = ?,`agentAvatarUrl` = ?,`agentCategory` = ?,`customRole` = ?,`backgroundImageUrl` = ?,`lastMessage` = ?,`createdAt` = ?,`updatedAt` = ?,`syncedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: ChatContextRecord) {
        __bind_ChatContextRecord(statement, entity)
        // Position 20 is the WHERE id, so the row is matched on id alone and not on username.
        statement.bindString(20, entity.id)
      }
    }
    this.__preparedStmtOfUpdatePinnedStatus = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE chat_contexts SET isPinned = ? WHERE username = ? AND id = ?"
    }
    this.__preparedStmtOfUpdateAllUsername = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE chat_contexts SET username = ? WHERE username = ?"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM chat_contexts WHERE username = ? AND id = ?"
    }
    this.__preparedStmtOfClearAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM chat_contexts WHERE username = ?"
    }
  }

  /**
   * Fills positions 1 to 19 in the column order of both the INSERT list and the UPDATE SET list,
   * so both adapters stay correct only while this order matches both SQL strings.
   */
  private fun __bind_ChatContextRecord(statement: SupportSQLiteStatement, entity: ChatContextRecord) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.username)
    statement.bindLong(3, entity.mainAgentId)
    statement.bindString(4, entity.subAgentIds)
    statement.bindString(5, entity.patternType)
    // isPinned becomes 1 or 0; the ORDER BY isPinned DESC in getAllContexts depends on pinned rows
    // holding the larger value.
    statement.bindLong(6, if (entity.isPinned) 1L else 0L)
    val _tmpLastMessageTime: Long? = entity.lastMessageTime
    // A missing lastMessageTime is stored as NULL rather than 0, so it stays distinct from a real
    // timestamp of 0.
    if (_tmpLastMessageTime == null) statement.bindNull(7) else statement.bindLong(7, _tmpLastMessageTime)
    statement.bindLong(8, entity.unreadCount.toLong())
    bindNullable(statement, 9, entity.intimacyLevel)
    statement.bindLong(10, entity.intimacyScore.toLong())
    bindNullable(statement, 11, entity.agentName)
    bindNullable(statement, 12, entity.agentAvatarUrl)
    bindNullable(statement, 13, entity.agentCategory)
    bindNullable(statement, 14, entity.customRole)
    bindNullable(statement, 15, entity.backgroundImageUrl)
    bindNullable(statement, 16, entity.lastMessage)
    statement.bindLong(17, entity.createdAt)
    statement.bindLong(18, entity.updatedAt)
    statement.bindLong(19, entity.syncedAt)
  }

  /**
   * Commits only if insert returns normally; endTransaction in finally rolls the write back on any
   * exception.
   */
  public override suspend fun insertOrUpdate(context: ChatContextRecord): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfChatContextRecord.insert(context)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handle runs the UPDATE for this record; with no matching id it completes without error and
   * nothing changes.
   */
  public override suspend fun update(context: ChatContextRecord): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfChatContextRecord.handle(context)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Changes only the pin flag of one chat of one user. Other columns are untouched, and an unknown
   * id or username updates nothing.
   */
  public override suspend fun updatePinnedStatus(
    username: String,
    contextId: String,
    isPinned: Boolean,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePinnedStatus.acquire()
      // Bind order follows the SQL: isPinned is 1, username 2, contextId 3.
      _stmt.bindLong(1, if (isPinned) 1L else 0L)
      _stmt.bindString(2, username)
      _stmt.bindString(3, contextId)
      __executeUpdate(__preparedStmtOfUpdatePinnedStatus, _stmt)
    }
  })

  /**
   * Moves every row of oldUsername to newUsername in one statement. Rows that newUsername already
   * owns stay as they are, so both sets then share that name.
   */
  public override suspend fun updateAllUsername(oldUsername: String, newUsername: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateAllUsername.acquire()
      // The SQL takes the arguments in the reverse of the method's order: the new name fills the
      // SET placeholder first, and the old name fills the WHERE.
      _stmt.bindString(1, newUsername)
      _stmt.bindString(2, oldUsername)
      __executeUpdate(__preparedStmtOfUpdateAllUsername, _stmt)
    }
  })

  /**
   * Deletes nothing if the id belongs to another username.
   */
  public override suspend fun deleteById(username: String, contextId: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      _stmt.bindString(1, username)
      _stmt.bindString(2, contextId)
      __executeUpdate(__preparedStmtOfDeleteById, _stmt)
    }
  })

  /**
   * Removes every chat row of this username and leaves other users' rows.
   */
  public override suspend fun clearAll(username: String): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfClearAll.acquire()
      _stmt.bindString(1, username)
      __executeUpdate(__preparedStmtOfClearAll, _stmt)
    }
  })

  /**
   * Runs one acquired statement inside a transaction and always gives it back to its
   * SharedSQLiteStatement, even if the update throws, so the next caller can reuse it.
   */
  private fun __executeUpdate(shared: SharedSQLiteStatement, _stmt: SupportSQLiteStatement) {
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

  /**
   * Both arguments must match, so a chat with this id under another username yields null. LIMIT 1
   * plus firstOrNull gives the single record or null.
   */
  public override suspend fun getContextById(contextId: String, username: String): ChatContextRecord? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_contexts WHERE id = ? AND username = ? LIMIT 1", 2)
    _statement.bindString(1, contextId)
    _statement.bindString(2, username)
    return __queryList(_statement).firstOrNull()
  }

  /**
   * Pinned rows (1) come before unpinned rows (0). Within each group newer lastMessageTime comes
   * first. SQLite sorts NULL as the smallest value, so under DESC the chats with no
   * lastMessageTime come last.
   */
  public override suspend fun getAllContexts(username: String): List<ChatContextRecord> {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT * FROM chat_contexts WHERE username = ? ORDER BY isPinned DESC, lastMessageTime DESC", 1)
    _statement.bindString(1, username)
    return __queryList(_statement)
  }

  /**
   * Null both when no row matches and when the column is NULL; otherwise any non-zero value counts
   * as true.
   */
  public override suspend fun getChatPinnedStatus(username: String, contextId: String): Boolean? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT isPinned FROM chat_contexts WHERE username = ? AND id = ? LIMIT 1", 2)
    _statement.bindString(1, username)
    _statement.bindString(2, contextId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getInt(0) != 0 else null
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Null when no row matches. The two columns are read by position, 0 and 1, in SELECT order, and
   * a NULL intimacyLevel becomes null.
   */
  public override suspend fun getIntimacyInfo(username: String, contextId: String): IntimacyData? {
    val _statement: RoomSQLiteQuery =
        acquire("SELECT intimacyLevel, intimacyScore FROM chat_contexts WHERE username = ? AND id = ? LIMIT 1", 2)
    _statement.bindString(1, username)
    _statement.bindString(2, contextId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<IntimacyData?> {
      public override fun call(): IntimacyData? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          return if (_cursor.moveToFirst()) {
            IntimacyData(if (_cursor.isNull(0)) null else _cursor.getString(0), _cursor.getInt(1))
          } else null
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Maps full rows for getContextById and getAllContexts. It runs outside a transaction with a
   * cancellation signal, builds one record per cursor row in query order and releases the pooled
   * statement when done. An empty result gives an empty list.
   */
  private suspend fun __queryList(_statement: RoomSQLiteQuery): List<ChatContextRecord> {
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<ChatContextRecord>> {
      public override fun call(): List<ChatContextRecord> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Sized to the row count so the list does not grow while it fills.
          val _result: MutableList<ChatContextRecord> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ChatContextRecord(_cursor))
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
   * Looks up each column by name for every field, so the column order of SELECT * does not matter,
   * and a missing column throws.
   */
  private fun __entityCursorConverter_ChatContextRecord(_cursor: Cursor): ChatContextRecord {
    fun col(name: String): Int = getColumnIndexOrThrow(_cursor, name)
    // Helper for nullable text columns: SQL NULL becomes Kotlin null instead of a string.
    fun str(name: String): String? = col(name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
    val _cursorIndexOfLastMessageTime: Int = col("lastMessageTime")
    return ChatContextRecord(
        id = _cursor.getString(col("id")),
        username = _cursor.getString(col("username")),
        mainAgentId = _cursor.getLong(col("mainAgentId")),
        subAgentIds = _cursor.getString(col("subAgentIds")),
        patternType = _cursor.getString(col("patternType")),
        isPinned = _cursor.getInt(col("isPinned")) != 0,
        lastMessageTime = if (_cursor.isNull(_cursorIndexOfLastMessageTime)) null else _cursor.getLong(_cursorIndexOfLastMessageTime),
        unreadCount = _cursor.getInt(col("unreadCount")),
        intimacyLevel = str("intimacyLevel"),
        intimacyScore = _cursor.getInt(col("intimacyScore")),
        agentName = str("agentName"),
        agentAvatarUrl = str("agentAvatarUrl"),
        agentCategory = str("agentCategory"),
        customRole = str("customRole"),
        backgroundImageUrl = str("backgroundImageUrl"),
        lastMessage = str("lastMessage"),
        createdAt = _cursor.getLong(col("createdAt")),
        updatedAt = _cursor.getLong(col("updatedAt")),
        syncedAt = _cursor.getLong(col("syncedAt")))
  }

  /**
   * Shared by every nullable String column in __bind_ChatContextRecord.
   */
  private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
  }

  public companion object {
    /**
     * No type converters are needed: fields are numbers, Strings or Booleans stored as integers.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
