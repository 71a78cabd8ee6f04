/*
 * Implements AgentDao on a RoomDatabase. Writes go through one insertion adapter that binds a
 * whole AgentRecord into an INSERT OR REPLACE. getAgentById binds a pooled query and maps the
 * first row back through a converter that reads columns by name. Writes run as a transaction
 * through CoroutinesRoom.execute with its transaction flag set. Reads run without that flag but
 * with a cancellation signal, so cancelling the coroutine can stop the query. The insert column
 * list, the bind positions and the converter's constructor arguments all follow AgentRecord's
 * fields, so adding a field means changing all three together.
 */
package com.landalix.features.chat.`data`.local.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.landalix.features.chat.`data`.local.entity.AgentRecord
import java.lang.Class
import java.util.concurrent.Callable
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.jvm.JvmStatic

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class AgentDao_Impl(
  __db: RoomDatabase,
) : AgentDao {
  private val __db: RoomDatabase

  private val __insertionAdapterOfAgentRecord: EntityInsertionAdapter<AgentRecord>
  init {
    this.__db = __db
    // Built once per DAO and reused for every insert; the adapter prepares the SQL from
    // createQuery and calls bind for each entity.
    this.__insertionAdapterOfAgentRecord = object : EntityInsertionAdapter<AgentRecord>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `agents` (`id`,`name`,`avatarUrl`,`category`,`customRole`,`backgroundImageUrl`,`description`,`scenario`,`greeting`,`isActive`,`createdAt`,`updatedAt`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers must match the column list one to one: id is 1, isActive 10, syncedAt
      // 13. Nullable strings go through bindNullable, so a null becomes SQL NULL instead of
      // reaching bindString.
      protected override fun bind(statement: SupportSQLiteStatement, entity: AgentRecord) {
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        bindNullable(statement, 3, entity.avatarUrl)
        statement.bindString(4, entity.category)
        bindNullable(statement, 5, entity.customRole)
        bindNullable(statement, 6, entity.backgroundImageUrl)
        bindNullable(statement, 7, entity.description)
        bindNullable(statement, 8, entity.scenario)
        bindNullable(statement, 9, entity.greeting)
        // SQLite has no boolean type, so isActive is stored as 1 or 0, and the converter reads any
        // non-zero value back as true.
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.createdAt)
        statement.bindLong(12, entity.updatedAt)
        statement.bindLong(13, entity.syncedAt)
      }
    }
  }

  /**
   * REPLACE removes any row with the same id and inserts the new one, so every column takes the
   * new record's values, nulls included. The write commits only if insert returns normally;
   * endTransaction in finally rolls it back otherwise.
   */
  public override suspend fun insertOrUpdate(agent: AgentRecord): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfAgentRecord.insert(agent)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns null when no agent has the id; LIMIT 1 means at most one row is mapped.
   */
  public override suspend fun getAgentById(agentId: Long): AgentRecord? {
    val _sql: String = "SELECT * FROM agents WHERE id = ? LIMIT 1"
    // Takes a query object from Room's pool, sized for one argument; the release in the finally
    // block returns it to the pool, even when mapping throws.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, agentId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<AgentRecord?> {
      public override fun call(): AgentRecord? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // On an empty result moveToFirst is false, which gives null without calling the
          // converter.
          return if (_cursor.moveToFirst()) __entityCursorConverter_AgentRecord(_cursor) else null
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Looks up columns by name, so the column order of SELECT * does not matter, and
   * getColumnIndexOrThrow fails at once if the table lacks a column.
   */
  private fun __entityCursorConverter_AgentRecord(_cursor: Cursor): AgentRecord {
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
    val _cursorIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_cursor, "avatarUrl")
    val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
    val _cursorIndexOfCustomRole: Int = getColumnIndexOrThrow(_cursor, "customRole")
    val _cursorIndexOfBackgroundImageUrl: Int = getColumnIndexOrThrow(_cursor, "backgroundImageUrl")
    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
    val _cursorIndexOfScenario: Int = getColumnIndexOrThrow(_cursor, "scenario")
    val _cursorIndexOfGreeting: Int = getColumnIndexOrThrow(_cursor, "greeting")
    val _cursorIndexOfIsActive: Int = getColumnIndexOrThrow(_cursor, "isActive")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
    val _cursorIndexOfSyncedAt: Int = getColumnIndexOrThrow(_cursor, "syncedAt")
    // Arguments are positional and must follow AgentRecord's constructor order. Only avatarUrl,
    // customRole, backgroundImageUrl, description, scenario and greeting are read as nullable.
    return AgentRecord(
        _cursor.getLong(_cursorIndexOfId),
        _cursor.getString(_cursorIndexOfName),
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) null else _cursor.getString(_cursorIndexOfAvatarUrl),
        _cursor.getString(_cursorIndexOfCategory),
        if (_cursor.isNull(_cursorIndexOfCustomRole)) null else _cursor.getString(_cursorIndexOfCustomRole),
        if (_cursor.isNull(_cursorIndexOfBackgroundImageUrl)) null else _cursor.getString(_cursorIndexOfBackgroundImageUrl),
        if (_cursor.isNull(_cursorIndexOfDescription)) null else _cursor.getString(_cursorIndexOfDescription),
        if (_cursor.isNull(_cursorIndexOfScenario)) null else _cursor.getString(_cursorIndexOfScenario),
        if (_cursor.isNull(_cursorIndexOfGreeting)) null else _cursor.getString(_cursorIndexOfGreeting),
        _cursor.getInt(_cursorIndexOfIsActive) != 0,
        _cursor.getLong(_cursorIndexOfCreatedAt),
        _cursor.getLong(_cursorIndexOfUpdatedAt),
        _cursor.getLong(_cursorIndexOfSyncedAt))
  }

  /**
   * Shared by every nullable String column in bind.
   */
  private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
  }

  public companion object {
    /**
     * Empty because every column maps to a number, a String or an integer-stored Boolean without a
     * type converter.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
