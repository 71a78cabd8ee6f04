/*
 * Implements TransactionDao on the transactions table through a few shared helpers. __acquire
 * binds a positional argument list into a pooled RoomSQLiteQuery. __queryRecords and __queryColumn
 * run one-shot reads and release the statement afterwards. __observeRecords wraps a query in a
 * Flow that runs again when the table changes. __executeUpdate runs DELETE and UPDATE statements
 * inside a write transaction. Entity writes go through two adapters that share one 18-column
 * binder. Each scoped query filters by username and currencyType first.
 */
package com.landalix.features.pay.data.local.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.landalix.features.pay.data.local.entity.TransactionRecord
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class TransactionDao_Impl(
  __db: RoomDatabase,
) : TransactionDao {
  private val __db: RoomDatabase = __db

  /**
   * INSERT OR REPLACE means that a record whose id already exists replaces the stored row instead
   * of failing. The 18 placeholders follow the table's column order.
   */
  private val __insertionAdapterOfTransactionRecord: EntityInsertionAdapter<TransactionRecord> =
      object : EntityInsertionAdapter<TransactionRecord>(__db) {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `transactions` (`id`,`username`,`type`,`currencyType`,`amount`,`balanceBefore`,`balanceAfter`,`status`,`eventType`,`eventContent`,`orderId`,`externalTransactionId`,`transactionTime`,`createdAt`,`updatedAt`,`remark`,`metadata`,`syncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TransactionRecord) {
      __bind_TransactionRecord(statement, entity)
    }
  }

  /**
   * If no row has the id, nothing is updated. The SET list reuses positions 1–18, and the WHERE id
   * takes the 19th placeholder.
   */
  private val __updateAdapterOfTransactionRecord: EntityDeletionOrUpdateAdapter<TransactionRecord> =
      object : EntityDeletionOrUpdateAdapter<TransactionRecord>(__db) {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `transactions` SET `id` = ?,`username` = ?,`type` = ?,`currencyType` = ?,`amount` = ?,`balanceBefore` = ?,`balanceAfter` = ?,`status` = ?,`eventType` = ?,`eventContent` = ?,`orderId` = ?,`externalTransactionId` = ?,`transactionTime` = ?,`createdAt` = ?,`updatedAt` = ?,`remark` = ?,`metadata` = ?,`syncedAt` = ? WHERE `id` = ?"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TransactionRecord) {
      __bind_TransactionRecord(statement, entity)
      // Position 1 already sets id to this same value, so the key itself never changes.
      statement.bindString(19, entity.id)
    }
  }

  /**
   * Positions must line up with both SQL column lists. Adding a column means changing both
   * statements, this binder and the cursor converter together. The four nullable text columns go
   * through bindNullable.
   */
  private fun __bind_TransactionRecord(statement: SupportSQLiteStatement, entity: TransactionRecord) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.username)
    statement.bindString(3, entity.type)
    statement.bindString(4, entity.currencyType)
    statement.bindString(5, entity.amount)
    statement.bindString(6, entity.balanceBefore)
    statement.bindString(7, entity.balanceAfter)
    statement.bindString(8, entity.status)
    statement.bindString(9, entity.eventType)
    statement.bindString(10, entity.eventContent)
    bindNullable(statement, 11, entity.orderId)
    bindNullable(statement, 12, entity.externalTransactionId)
    statement.bindLong(13, entity.transactionTime)
    statement.bindLong(14, entity.createdAt)
    statement.bindLong(15, entity.updatedAt)
    bindNullable(statement, 16, entity.remark)
    bindNullable(statement, 17, entity.metadata)
    statement.bindLong(18, entity.syncedAt)
  }

  /**
   * Emits one user's list for one currency, newest first, and emits it again after every change to
   * transactions.
   */
  public override fun observeTransactions(username: String, currencyType: String): Flow<List<TransactionRecord>> =
      __observeRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? ORDER BY transactionTime DESC", listOf<Any?>(username, currencyType))

  /**
   * Each optional filter has the form (? IS NULL OR ...), so passing null turns it off. That is
   * why each filter value is bound twice, and keyword three times, and the argument list must stay
   * aligned with the placeholders. Time bounds use 0 instead of null and are inclusive.
   * eventContent and keyword match as substrings, and keyword also searches remark. For example,
   * type null, startTime 1000 and endTime 0 return every type with transactionTime >= 1000.
   */
  public override fun observeTransactionHistory(username: String, currencyType: String, type: String?, event: String?, eventContent: String?, status: String?, startTime: Long, endTime: Long, keyword: String?): Flow<List<TransactionRecord>> =
      __observeRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? AND (? IS NULL OR type = ?) AND (? IS NULL OR eventType = ?) AND (? IS NULL OR eventContent LIKE '%' || ? || '%') AND (? IS NULL OR status = ?) AND (? = 0 OR transactionTime >= ?) AND (? = 0 OR transactionTime <= ?) AND (? IS NULL OR eventContent LIKE '%' || ? || '%' OR remark LIKE '%' || ? || '%') ORDER BY transactionTime DESC", listOf<Any?>(username, currencyType, type, type, event, event, eventContent, eventContent, status, status, startTime, startTime, endTime, endTime, keyword, keyword, keyword))

  /**
   * Uses the same filter as observeTransactionHistory, with limit and offset bound last. Limit 20
   * with offset 40 returns the third page.
   */
  public override suspend fun getTransactionHistory(username: String, currencyType: String, type: String?, event: String?, eventContent: String?, status: String?, startTime: Long, endTime: Long, keyword: String?, limit: Int, offset: Int): List<TransactionRecord> =
      __queryRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? AND (? IS NULL OR type = ?) AND (? IS NULL OR eventType = ?) AND (? IS NULL OR eventContent LIKE '%' || ? || '%') AND (? IS NULL OR status = ?) AND (? = 0 OR transactionTime >= ?) AND (? = 0 OR transactionTime <= ?) AND (? IS NULL OR eventContent LIKE '%' || ? || '%' OR remark LIKE '%' || ? || '%') ORDER BY transactionTime DESC LIMIT ? OFFSET ?", listOf<Any?>(username, currencyType, type, type, event, event, eventContent, eventContent, status, status, startTime, startTime, endTime, endTime, keyword, keyword, keyword, limit, offset))

  /**
   * The range is half-open: [1000, 2000) leaves out a row at 2000, unlike the inclusive bounds of
   * the history queries.
   */
  public override suspend fun getTransactionsByTimeRangeDescending(username: String, currencyType: String, startTime: Long, endTime: Long): List<TransactionRecord> =
      __queryRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? AND transactionTime >= ? AND transactionTime < ? ORDER BY transactionTime DESC", listOf<Any?>(username, currencyType, startTime, endTime))

  public override suspend fun getTransactionsByTimeRangeAscending(username: String, currencyType: String, startTime: Long, endTime: Long): List<TransactionRecord> =
      __queryRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? AND transactionTime >= ? AND transactionTime < ? ORDER BY transactionTime ASC", listOf<Any?>(username, currencyType, startTime, endTime))

  /**
   * MIN over zero rows still returns one NULL row, and that row maps to 0, so 0 means the user has
   * no transactions in this currency.
   */
  public override suspend fun getOldestTransactionTimestamp(username: String, currencyType: String): Long =
      __queryColumn("SELECT MIN(transactionTime) FROM transactions WHERE username = ? AND currencyType = ?", listOf<Any?>(username, currencyType)) { _cursor -> if (_cursor.isNull(0)) 0L else _cursor.getLong(0) }.firstOrNull() ?: 0L

  public override suspend fun getNewestTransactionTimestamp(username: String, currencyType: String): Long =
      __queryColumn("SELECT MAX(transactionTime) FROM transactions WHERE username = ? AND currencyType = ?", listOf<Any?>(username, currencyType)) { _cursor -> if (_cursor.isNull(0)) 0L else _cursor.getLong(0) }.firstOrNull() ?: 0L

  /**
   * query is used as the LIKE pattern as it stands, with no % added. "%refund%" matches anywhere,
   * while "refund" matches only the whole value, case-insensitively for ASCII.
   */
  public override suspend fun searchTransactions(username: String, currencyType: String, query: String, limit: Int, offset: Int): List<TransactionRecord> =
      __queryRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? AND (eventContent LIKE ? OR remark LIKE ?) ORDER BY transactionTime DESC LIMIT ? OFFSET ?", listOf<Any?>(username, currencyType, query, query, limit, offset))

  public override suspend fun getTransaction(transactionId: String): TransactionRecord? =
      __queryRecords("SELECT * FROM transactions WHERE id = ?", listOf<Any?>(transactionId)).firstOrNull()

  /**
   * COUNT(*) always yields exactly one row, even for an empty table.
   */
  public override suspend fun getTransactionCount(username: String, currencyType: String): Int =
      __queryColumn("SELECT COUNT(*) FROM transactions WHERE username = ? AND currencyType = ?", listOf<Any?>(username, currencyType)) { _cursor -> _cursor.getInt(0) }.firstOrNull() ?: 0

  /**
   * Null when there are no rows. When several rows share the top transactionTime, SQLite does not
   * fix which id comes back.
   */
  public override suspend fun getLatestTransactionId(username: String, currencyType: String): String? =
      __queryColumn("SELECT id from transactions where username = ? and currencyType = ? order by transactionTime desc limit 1", listOf<Any?>(username, currencyType)) { _cursor -> if (_cursor.isNull(0)) null else _cursor.getString(0) }.firstOrNull() ?: null

  public override suspend fun getEarliestTransactionId(username: String, currencyType: String): String? =
      __queryColumn("SELECT id from transactions where username = ? and currencyType = ? order by transactionTime asc limit 1", listOf<Any?>(username, currencyType)) { _cursor -> if (_cursor.isNull(0)) null else _cursor.getString(0) }.firstOrNull() ?: null

  public override suspend fun getDistinctEventTypes(username: String, currencyType: String): List<String> =
      __queryColumn("SELECT DISTINCT eventType FROM transactions WHERE username = ? AND currencyType = ? ORDER BY eventType ASC", listOf<Any?>(username, currencyType)) { _cursor -> _cursor.getString(0) }

  public override suspend fun getAllDistinctEventTypes(): List<String> =
      __queryColumn("SELECT DISTINCT eventType FROM transactions ORDER BY eventType ASC", listOf<Any?>()) { _cursor -> _cursor.getString(0) }

  public override suspend fun getTransactionsAscending(username: String, currencyType: String, limit: Int, offset: Int): List<TransactionRecord> =
      __queryRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? ORDER BY transactionTime ASC LIMIT ? OFFSET ?", listOf<Any?>(username, currencyType, limit, offset))

  public override suspend fun getTransactionsDescending(username: String, currencyType: String, limit: Int, offset: Int): List<TransactionRecord> =
      __queryRecords("SELECT * FROM transactions WHERE username = ? AND currencyType = ? ORDER BY transactionTime DESC LIMIT ? OFFSET ?", listOf<Any?>(username, currencyType, limit, offset))

  /**
   * The single insert goes through the REPLACE adapter inside a transaction, so an existing id is
   * overwritten.
   */
  public override suspend fun insertTransaction(transaction: TransactionRecord): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTransactionRecord.insert(transaction)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun updateTransaction(transaction: TransactionRecord): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfTransactionRecord.handle(transaction)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Both list writers use the REPLACE adapter within one transaction. If any row throws,
   * endTransaction runs without success and the whole batch rolls back.
   */
  public override suspend fun insertOrUpdateTransactions(transactions: List<TransactionRecord>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTransactionRecord.insert(transactions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertTransactions(transactions: List<TransactionRecord>): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfTransactionRecord.insert(transactions)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteTransactionsByCurrency(username: String, currencyType: String): Unit =
      __executeUpdate("DELETE FROM transactions WHERE username = ? AND currencyType = ?", listOf<Any?>(username, currencyType))

  public override suspend fun deleteAllByUsername(username: String): Unit =
      __executeUpdate("DELETE FROM transactions WHERE username = ?", listOf<Any?>(username))

  /**
   * Strictly older: a row at exactly timestamp is kept. The delete covers every user and currency.
   */
  public override suspend fun deleteTransactionsOlderThan(timestamp: Long): Unit =
      __executeUpdate("DELETE FROM transactions WHERE transactionTime < ?", listOf<Any?>(timestamp))

  public override suspend fun clearTransactions(username: String, currencyType: String): Unit =
      __executeUpdate("DELETE FROM transactions WHERE username = ? AND currencyType = ?", listOf<Any?>(username, currencyType))

  public override suspend fun clearAll(): Unit =
      __executeUpdate("DELETE FROM transactions", listOf<Any?>())

  /**
   * Rows already stored under newUsername stay as they are, so the two sets end up merged under
   * one name.
   */
  public override suspend fun updateUsername(oldUsername: String, newUsername: String): Unit =
      __executeUpdate("UPDATE transactions SET username = ? WHERE username = ?", listOf<Any?>(newUsername, oldUsername))

  public override suspend fun deleteTransaction(transactionId: String): Unit =
      __executeUpdate("DELETE FROM transactions WHERE id = ?", listOf<Any?>(transactionId))

  /**
   * Binds 1-based in list order: null becomes NULL, an Int is widened to Long, and any other type
   * is bound through toString. The statement comes from Room's pool, so whoever runs it must
   * release it.
   */
  private fun __acquire(sql: String, args: List<Any?>): RoomSQLiteQuery {
    val _statement: RoomSQLiteQuery = acquire(sql, args.size)
    args.forEachIndexed { i, value ->
      when (value) {
        null -> _statement.bindNull(i + 1)
        is String -> _statement.bindString(i + 1, value)
        is Long -> _statement.bindLong(i + 1, value)
        is Int -> _statement.bindLong(i + 1, value.toLong())
        else -> _statement.bindString(i + 1, value.toString())
      }
    }
    return _statement
  }

  /**
   * Binding runs inside the callable on the write path, and String falls through to toString
   * unchanged. The statement is closed even when execution throws.
   */
  private suspend fun __executeUpdate(sql: String, args: List<Any?>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __db.compileStatement(sql)
      args.forEachIndexed { i, value ->
        when (value) {
          null -> _stmt.bindNull(i + 1)
          is Long -> _stmt.bindLong(i + 1, value)
          is Int -> _stmt.bindLong(i + 1, value.toLong())
          else -> _stmt.bindString(i + 1, value.toString())
        }
      }
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        _stmt.close()
      }
    }
  })

  /**
   * A one-shot read. The statement is released after the cursor closes, and the cancellation
   * signal lets coroutine cancellation abort a running query.
   */
  private suspend fun __queryRecords(sql: String, args: List<Any?>): List<TransactionRecord> {
    val _statement: RoomSQLiteQuery = __acquire(sql, args)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<TransactionRecord>> {
      public override fun call(): List<TransactionRecord> = __readRecords(_statement, true)
    })
  }

  /**
   * The Flow calls call() again after each change to transactions, reusing this one statement. So
   * __readRecords must not release it, and finalize releases it once the callable is collected.
   */
  private fun __observeRecords(sql: String, args: List<Any?>): Flow<List<TransactionRecord>> {
    val _statement: RoomSQLiteQuery = __acquire(sql, args)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("transactions"),
        object : Callable<List<TransactionRecord>> {
      public override fun call(): List<TransactionRecord> = __readRecords(_statement, false)

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Always closes the cursor. release is true only for one-shot reads.
   */
  private fun __readRecords(_statement: RoomSQLiteQuery, release: Boolean): List<TransactionRecord> {
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<TransactionRecord> = ArrayList(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_TransactionRecord(_cursor))
      }
      return _result
    } finally {
      _cursor.close()
      if (release) _statement.release()
    }
  }

  /**
   * Reads column 0 of each row through read; used for aggregates and for lists of ids and types.
   */
  private suspend fun <T> __queryColumn(sql: String, args: List<Any?>, read: (Cursor) -> T): List<T> {
    val _statement: RoomSQLiteQuery = __acquire(sql, args)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<T>> {
      public override fun call(): List<T> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<T> = ArrayList(_cursor.getCount())
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor))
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
   * Looks up each column by name and throws if one is absent, so column order in SELECT * does not
   * matter. str maps SQL NULL to null.
   */
  private fun __entityCursorConverter_TransactionRecord(_cursor: Cursor): TransactionRecord {
    fun col(name: String): Int = getColumnIndexOrThrow(_cursor, name)
    fun str(name: String): String? = col(name).let { if (_cursor.isNull(it)) null else _cursor.getString(it) }
    return TransactionRecord(
        id = _cursor.getString(col("id")),
        username = _cursor.getString(col("username")),
        type = _cursor.getString(col("type")),
        currencyType = _cursor.getString(col("currencyType")),
        amount = _cursor.getString(col("amount")),
        balanceBefore = _cursor.getString(col("balanceBefore")),
        balanceAfter = _cursor.getString(col("balanceAfter")),
        status = _cursor.getString(col("status")),
        eventType = _cursor.getString(col("eventType")),
        eventContent = _cursor.getString(col("eventContent")),
        orderId = str("orderId"),
        externalTransactionId = str("externalTransactionId"),
        transactionTime = _cursor.getLong(col("transactionTime")),
        createdAt = _cursor.getLong(col("createdAt")),
        updatedAt = _cursor.getLong(col("updatedAt")),
        remark = str("remark"),
        metadata = str("metadata"),
        syncedAt = _cursor.getLong(col("syncedAt")))
  }

  /**
   * bindString takes a non-null String, so null needs bindNull.
   */
  private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) statement.bindNull(index) else statement.bindString(index, value)
  }

  /**
   * The empty list tells PayDatabase_Impl that this DAO needs no type converters.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
