/*
 * Implements PayDatabase on SQLite. createOpenHelper hands RoomOpenHelper a delegate that creates
 * the transactions table with its seven indexes and stores an identity hash. On open, the delegate
 * checks the real table against the expected columns and indexes, and it passes create, open and
 * destructive-migration events on to registered callbacks. The invalidation tracker watches that
 * one table, so DAO flows query again after writes. One TransactionDao_Impl, built lazily, serves
 * every transactionDao() call.
 */
package com.landalix.features.pay.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.landalix.features.pay.data.local.dao.TransactionDao
import com.landalix.features.pay.data.local.dao.TransactionDao_Impl

/**
 * Every member except the lazy DAO field overrides a RoomDatabase or PayDatabase hook.
 */
@Suppress("UNCHECKED_CAST")
public class PayDatabase_Impl : PayDatabase() {
  /**
   * Built on the first transactionDao() call and then reused. Kotlin's default synchronized lazy
   * means that concurrent first calls still build only one instance.
   */
  private val _transactionDao: Lazy<TransactionDao> = lazy {
    TransactionDao_Impl(this)
  }

  /**
   * The delegate carries schema version 1, and the two hash strings are passed after it.
   * RoomOpenHelper uses these on open to decide between creating, migrating and validating.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      // Runs for a new database file and again after dropAllTables. id is the primary key, and
      // orderId, externalTransactionId, remark and metadata are the only nullable columns.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `type` TEXT NOT NULL, `currencyType` TEXT NOT NULL, `amount` TEXT NOT NULL, `balanceBefore` TEXT NOT NULL, `balanceAfter` TEXT NOT NULL, `status` TEXT NOT NULL, `eventType` TEXT NOT NULL, `eventContent` TEXT NOT NULL, `orderId` TEXT, `externalTransactionId` TEXT, `transactionTime` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `remark` TEXT, `metadata` TEXT, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // All seven indexes lead with username and currencyType, the pair that the scoped DAO
        // queries filter on first. The last index covers the full set of history filter columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_type` ON `transactions` (`username`, `currencyType`, `type`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_eventType` ON `transactions` (`username`, `currencyType`, `eventType`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_status` ON `transactions` (`username`, `currencyType`, `status`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_transactionTime` ON `transactions` (`username`, `currencyType`, `transactionTime`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_remark` ON `transactions` (`username`, `currencyType`, `remark`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_eventContent` ON `transactions` (`username`, `currencyType`, `eventContent`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_transactions_username_currencyType_type_eventType_eventContent_transactionTime_remark` ON `transactions` (`username`, `currencyType`, `type`, `eventType`, `eventContent`, `transactionTime`, `remark`)")
        // The row with id 42 keeps the identity hash, and later opens compare it with the hash
        // given to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fee0fa6f0dc6fb23d23bceec2baa8fe')")
      }

      // Drops the only table and then calls onDestructiveMigration on each registered callback.
      // The tables are rebuilt by createAllTables afterwards.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `transactions`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper runs createAllTables first, so callbacks find the schema already in place.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // mDatabase must be set before the invalidation tracker attaches to this connection.
      // Callbacks run last, so they see a database that is already tracked.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of transactions and compares it with TableInfo.read on the real
      // table. Any difference in columns, types, nullability, primary key, foreign keys or indexes
      // returns an invalid result whose message lists both shapes, and the open then fails.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTransactions: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        // The arguments are the name, the type affinity, notNull, the primary key position (1 only
        // for id), the default value and the origin. notNull must agree with the NOT NULL clauses
        // in createAllTables.
        _columnsTransactions.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("currencyType", TableInfo.Column("currencyType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("balanceBefore", TableInfo.Column("balanceBefore", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("balanceAfter", TableInfo.Column("balanceAfter", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("eventContent", TableInfo.Column("eventContent", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // The first of the four entries with notNull false, matching the nullable columns of the
        // CREATE TABLE.
        _columnsTransactions.put("orderId", TableInfo.Column("orderId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("externalTransactionId", TableInfo.Column("externalTransactionId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("transactionTime", TableInfo.Column("transactionTime", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("remark", TableInfo.Column("remark", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("syncedAt", TableInfo.Column("syncedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Empty, because the table declares no foreign keys, so the table that is read must have
        // none either.
        val _foreignKeysTransactions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        // Seven non-unique ascending entries, one for each CREATE INDEX above. Names and column
        // order must match exactly.
        val _indicesTransactions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(7)
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_type", false,
            listOf("username", "currencyType", "type"), listOf("ASC", "ASC", "ASC")))
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_eventType", false,
            listOf("username", "currencyType", "eventType"), listOf("ASC", "ASC", "ASC")))
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_status", false,
            listOf("username", "currencyType", "status"), listOf("ASC", "ASC", "ASC")))
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_transactionTime", false,
            listOf("username", "currencyType", "transactionTime"), listOf("ASC", "ASC", "ASC")))
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_remark", false,
            listOf("username", "currencyType", "remark"), listOf("ASC", "ASC", "ASC")))
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_eventContent", false,
            listOf("username", "currencyType", "eventContent"), listOf("ASC", "ASC", "ASC")))
        _indicesTransactions.add(TableInfo.Index("index_transactions_username_currencyType_type_eventType_eventContent_transactionTime_remark", false,
            listOf("username", "currencyType", "type", "eventType", "eventContent", "transactionTime", "remark"), listOf("ASC", "ASC", "ASC", "ASC", "ASC", "ASC", "ASC")))
        val _infoTransactions: TableInfo = TableInfo("transactions", _columnsTransactions,
            _foreignKeysTransactions, _indicesTransactions)
        val _existingTransactions: TableInfo = TableInfo.read(db, "transactions")
        if (!_infoTransactions.equals(_existingTransactions)) {
          return RoomOpenHelper.ValidationResult(false, """
              |transactions(com.landalix.features.pay.data.local.entity.TransactionRecord).
              | Expected:
              |""".trimMargin() + _infoTransactions + """
              |
              | Found:
              |""".trimMargin() + _existingTransactions)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1fee0fa6f0dc6fb23d23bceec2baa8fe", "f253814fc5250262e228308d8fd729b0")
    // config supplies both the file name and the helper factory, so the database builder decides
    // these, not this class.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Only transactions is tracked, with no shadow tables or views, so any write to it invalidates
   * every observing query.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "transactions")
  }

  /**
   * Must run off the main thread. The delete commits in its own transaction. Then a full WAL
   * checkpoint flushes the log, and VACUUM runs only when no outer transaction is open, because
   * SQLite refuses VACUUM inside a transaction.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `transactions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Pairs the DAO with its converter list, which is empty, so the builder needs no TypeConverter
   * instances.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(TransactionDao::class.java, TransactionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist and getAutoMigrations returns an empty list, so no version
   * change is handled automatically.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun
      getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun transactionDao(): TransactionDao = _transactionDao.value
}
