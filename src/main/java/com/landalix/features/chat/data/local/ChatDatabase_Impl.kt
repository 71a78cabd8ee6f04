/*
 * Defines the on-device SQLite schema for chat data (agents, chat contexts and chat messages) and
 * hands out the data-access objects that read and write it. createOpenHelper wires a
 * RoomOpenHelper delegate that creates the tables and indices on first open, drops them on a
 * destructive migration, and checks the live schema against the expected one on every open. onOpen
 * stores the database handle and starts the invalidation tracker, which watches the three tables
 * so observers of any of them are notified after writes. The DAO implementations are built lazily
 * and share this database instance, and clearAllTables empties every table in one transaction
 * before compacting the file.
 */
package com.landalix.features.chat.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.landalix.features.chat.data.local.dao.AgentDao
import com.landalix.features.chat.data.local.dao.AgentDao_Impl
import com.landalix.features.chat.data.local.dao.ChatContextDao
import com.landalix.features.chat.data.local.dao.ChatContextDao_Impl
import com.landalix.features.chat.data.local.dao.ChatMessageDao
import com.landalix.features.chat.data.local.dao.ChatMessageDao_Impl

/**
 * Subclass of ChatDatabase whose overrides supply the schema, validation, change tracking and DAO
 * instances for that abstract database.
 */
@Suppress("UNCHECKED_CAST")
public class ChatDatabase_Impl : ChatDatabase() {
  /**
   * Built on first call to chatContextDao() and reused afterwards, so every caller of one database
   * instance shares a single DAO object; the other two DAO fields follow the same pattern.
   */
  private val _chatContextDao: Lazy<ChatContextDao> = lazy {
    ChatContextDao_Impl(this)
  }

  private val _chatMessageDao: Lazy<ChatMessageDao> = lazy {
    ChatMessageDao_Impl(this)
  }

  private val _agentDao: Lazy<AgentDao> = lazy {
    AgentDao_Impl(this)
  }

  /**
   * Builds the SupportSQLiteOpenHelper through which all connections to this database are opened;
   * the delegate below is only invoked by RoomOpenHelper when the file is created, upgraded or
   * opened.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Schema version 7: a file stored at a lower version must go through a migration or
    // dropAllTables before onValidateSchema accepts it, and changing any table or index below
    // needs this number raised together with the validation code.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(7) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // agents uses a caller-supplied INTEGER primary key, so inserting an existing id conflicts
        // instead of receiving a new rowid; the boolean-like isActive and the timestamps are
        // stored as NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `agents` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatarUrl` TEXT, `category` TEXT NOT NULL, `customRole` TEXT, `backgroundImageUrl` TEXT, `description` TEXT, `scenario` TEXT, `greeting` TEXT, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Single-column indices on category, isActive and createdAt each let SQLite filter or sort
        // on that one column without a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_agents_category` ON `agents` (`category`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_agents_isActive` ON `agents` (`isActive`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_agents_createdAt` ON `agents` (`createdAt`)")
        // chat_contexts keys rows by a TEXT id; subAgentIds is a single NOT NULL TEXT column, so
        // any list of ids is stored in one serialized value, and lastMessageTime is nullable so a
        // context can exist before it has any message.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_contexts` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `mainAgentId` INTEGER NOT NULL, `subAgentIds` TEXT NOT NULL, `patternType` TEXT NOT NULL, `isPinned` INTEGER NOT NULL, `lastMessageTime` INTEGER, `unreadCount` INTEGER NOT NULL, `intimacyLevel` TEXT, `intimacyScore` INTEGER NOT NULL, `agentName` TEXT, `agentAvatarUrl` TEXT, `agentCategory` TEXT, `customRole` TEXT, `backgroundImageUrl` TEXT, `lastMessage` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `syncedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Each of these composite indices starts with username, so SQLite can narrow to one user's
        // contexts first and then match or order by the second column, for example all contexts of
        // one user ordered by isPinned and then lastMessageTime.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_contexts_username_mainAgentId` ON `chat_contexts` (`username`, `mainAgentId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_contexts_username_isPinned_lastMessageTime` ON `chat_contexts` (`username`, `isPinned`, `lastMessageTime`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_contexts_username_lastMessageTime` ON `chat_contexts` (`username`, `lastMessageTime`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_contexts_username_createdAt` ON `chat_contexts` (`username`, `createdAt`)")
        // chat_messages carries two identifiers besides the primary key: msgId is always present,
        // while recordId and syncedAt are nullable so a message can be stored before it has a
        // server-side record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `recordId` TEXT, `msgId` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `syncedAt` INTEGER, `contextId` TEXT NOT NULL, `content` TEXT NOT NULL, `senderId` TEXT NOT NULL, `contentType` TEXT NOT NULL, `attachmentsRef` TEXT, `parentMessageId` TEXT, `chunkIndex` INTEGER, `replyToMessageId` TEXT, `isRead` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `sendStatus` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `metadata` TEXT, `roleType` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_contextId_createdAt` ON `chat_messages` (`contextId`, `createdAt`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_contextId_recordId` ON `chat_messages` (`contextId`, `recordId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_msgId` ON `chat_messages` (`msgId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_roleType` ON `chat_messages` (`roleType`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_syncStatus` ON `chat_messages` (`syncStatus`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_parentMessageId` ON `chat_messages` (`parentMessageId`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_isRead` ON `chat_messages` (`isRead`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_createdAt` ON `chat_messages` (`createdAt`)")
        // Unique on recordId alone: two rows may not share a recordId, but because SQLite treats
        // NULLs as distinct in unique indices, any number of not-yet-synced rows with a NULL
        // recordId can coexist.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_messages_recordId` ON `chat_messages` (`recordId`)")
        // The same msgId may appear in a context once per roleType: rows (c1, m1, 0) and (c1, m1,
        // 1) can both exist, but a second (c1, m1, 0) violates this index and is handled by
        // whatever conflict strategy the inserting DAO uses.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_messages_contextId_msgId_roleType` ON `chat_messages` (`contextId`, `msgId`, `roleType`)")
        // Bookkeeping table holding the schema identity hash in the single row with id 42;
        // RoomOpenHelper compares this stored value with the one passed to its constructor when
        // the file is opened, so the two literals must stay identical.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '665a7eed045789d844ba95103b061f23')")
      }

      // Runs when a destructive migration replaces the schema: the three tables and all their rows
      // are discarded, then every registered callback is told through onDestructiveMigration so it
      // can react to the data loss.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `agents`")
        db.execSQL("DROP TABLE IF EXISTS `chat_contexts`")
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`")
        // mCallbacks is null when the database was built without callbacks, so the loop is skipped
        // rather than iterating a missing list; onCreate and onOpen guard it the same way.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called only when the file is first created, after createAllTables has run, so callbacks
      // see the full empty schema.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after creation, migration and validation have finished.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase must be assigned before the invalidation tracker is initialised and before
        // user callbacks run, because both may use the database through it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Removes full-text-search sync triggers before any migration runs, so migration statements
      // do not fire them on tables they are rebuilding.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing needs restoring after a migration; onValidateSchema still checks the result on
      // open.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Checks the tables one at a time in the order agents, chat_contexts, chat_messages and
      // returns on the first mismatch, so only that table appears in the failure message. Each
      // expected TableInfo lists columns (name, SQL type, not-null flag, primary-key position with
      // 0 meaning not part of the key, default value, origin), foreign keys and indices; it must
      // agree exactly with the CREATE statements in createAllTables.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The HashMap capacity of 13 equals the number of agents columns below; it only sizes the
        // map and does not constrain the table.
        val _columnsAgents: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsAgents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("avatarUrl", TableInfo.Column("avatarUrl", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("category", TableInfo.Column("category", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("customRole", TableInfo.Column("customRole", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("backgroundImageUrl", TableInfo.Column("backgroundImageUrl", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("description", TableInfo.Column("description", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("scenario", TableInfo.Column("scenario", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("greeting", TableInfo.Column("greeting", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("isActive", TableInfo.Column("isActive", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsAgents.put("syncedAt", TableInfo.Column("syncedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAgents: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesAgents: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
        _indicesAgents.add(TableInfo.Index("index_agents_category", false, listOf("category"),
            listOf("ASC")))
        _indicesAgents.add(TableInfo.Index("index_agents_isActive", false, listOf("isActive"),
            listOf("ASC")))
        _indicesAgents.add(TableInfo.Index("index_agents_createdAt", false, listOf("createdAt"),
            listOf("ASC")))
        val _infoAgents: TableInfo = TableInfo("agents", _columnsAgents, _foreignKeysAgents,
            _indicesAgents)
        // Reads the live column, foreign-key and index definitions of the table from the opened
        // file so they can be compared with the expected description.
        val _existingAgents: TableInfo = TableInfo.read(db, "agents")
        // Any difference fails validation, such as an extra column, a changed type, a nullability
        // flip or a missing index. If a migration left avatarUrl NOT NULL, for example, the
        // expected nullable column would not match.
        if (!_infoAgents.equals(_existingAgents)) {
          // A false result makes RoomOpenHelper reject the open, and this text, naming the table
          // and the entity class with expected and found schemas side by side, becomes the error
          // message.
          return RoomOpenHelper.ValidationResult(false, """
              |agents(com.landalix.features.chat.data.local.entity.AgentRecord).
              | Expected:
              |""".trimMargin() + _infoAgents + """
              |
              | Found:
              |""".trimMargin() + _existingAgents)
        }
        // chat_contexts is compared only after agents has matched; the 19 entries below mirror the
        // 19 columns in its CREATE statement, with id as primary-key position 1.
        val _columnsChatContexts: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
        _columnsChatContexts.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("username", TableInfo.Column("username", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("mainAgentId", TableInfo.Column("mainAgentId", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("subAgentIds", TableInfo.Column("subAgentIds", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("patternType", TableInfo.Column("patternType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("isPinned", TableInfo.Column("isPinned", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("lastMessageTime", TableInfo.Column("lastMessageTime", "INTEGER",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("intimacyLevel", TableInfo.Column("intimacyLevel", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("intimacyScore", TableInfo.Column("intimacyScore", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("agentName", TableInfo.Column("agentName", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("agentAvatarUrl", TableInfo.Column("agentAvatarUrl", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("agentCategory", TableInfo.Column("agentCategory", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("customRole", TableInfo.Column("customRole", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("backgroundImageUrl", TableInfo.Column("backgroundImageUrl",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("lastMessage", TableInfo.Column("lastMessage", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatContexts.put("syncedAt", TableInfo.Column("syncedAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are declared, so the database does not enforce that mainAgentId refers
        // to an existing agents row.
        val _foreignKeysChatContexts: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChatContexts: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
        _indicesChatContexts.add(TableInfo.Index("index_chat_contexts_username_mainAgentId", false,
            listOf("username", "mainAgentId"), listOf("ASC", "ASC")))
        _indicesChatContexts.add(TableInfo.Index("index_chat_contexts_username_isPinned_lastMessageTime",
            false, listOf("username", "isPinned", "lastMessageTime"), listOf("ASC", "ASC", "ASC")))
        _indicesChatContexts.add(TableInfo.Index("index_chat_contexts_username_lastMessageTime",
            false, listOf("username", "lastMessageTime"), listOf("ASC", "ASC")))
        _indicesChatContexts.add(TableInfo.Index("index_chat_contexts_username_createdAt", false,
            listOf("username", "createdAt"), listOf("ASC", "ASC")))
        val _infoChatContexts: TableInfo = TableInfo("chat_contexts", _columnsChatContexts,
            _foreignKeysChatContexts, _indicesChatContexts)
        val _existingChatContexts: TableInfo = TableInfo.read(db, "chat_contexts")
        if (!_infoChatContexts.equals(_existingChatContexts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |chat_contexts(com.landalix.features.chat.data.local.entity.ChatContextRecord).
              | Expected:
              |""".trimMargin() + _infoChatContexts + """
              |
              | Found:
              |""".trimMargin() + _existingChatContexts)
        }
        // The 20 chat_messages columns listed below must match the CREATE statement one for one,
        // including the nullable recordId, syncedAt and chunkIndex.
        val _columnsChatMessages: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsChatMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("recordId", TableInfo.Column("recordId", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("msgId", TableInfo.Column("msgId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("syncStatus", TableInfo.Column("syncStatus", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("syncedAt", TableInfo.Column("syncedAt", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("contextId", TableInfo.Column("contextId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("content", TableInfo.Column("content", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("senderId", TableInfo.Column("senderId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("contentType", TableInfo.Column("contentType", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("attachmentsRef", TableInfo.Column("attachmentsRef", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("parentMessageId", TableInfo.Column("parentMessageId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("chunkIndex", TableInfo.Column("chunkIndex", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("replyToMessageId", TableInfo.Column("replyToMessageId", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("isDeleted", TableInfo.Column("isDeleted", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("sendStatus", TableInfo.Column("sendStatus", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChatMessages.put("roleType", TableInfo.Column("roleType", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Without foreign keys, contextId is not checked against chat_contexts; deleting a context
        // leaves its messages in place unless other code removes them.
        val _foreignKeysChatMessages: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesChatMessages: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(10)
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_contextId_createdAt", false,
            listOf("contextId", "createdAt"), listOf("ASC", "ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_contextId_recordId", false,
            listOf("contextId", "recordId"), listOf("ASC", "ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_msgId", false, listOf("msgId"),
            listOf("ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_roleType", false,
            listOf("roleType"), listOf("ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_syncStatus", false,
            listOf("syncStatus"), listOf("ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_parentMessageId", false,
            listOf("parentMessageId"), listOf("ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_isRead", false,
            listOf("isRead"), listOf("ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_createdAt", false,
            listOf("createdAt"), listOf("ASC")))
        // Only this index and the contextId, msgId, roleType index are marked unique, matching the
        // two CREATE UNIQUE INDEX statements; a mismatch in the unique flag alone would also fail
        // validation.
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_recordId", true,
            listOf("recordId"), listOf("ASC")))
        _indicesChatMessages.add(TableInfo.Index("index_chat_messages_contextId_msgId_roleType",
            true, listOf("contextId", "msgId", "roleType"), listOf("ASC", "ASC", "ASC")))
        val _infoChatMessages: TableInfo = TableInfo("chat_messages", _columnsChatMessages,
            _foreignKeysChatMessages, _indicesChatMessages)
        val _existingChatMessages: TableInfo = TableInfo.read(db, "chat_messages")
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |chat_messages(com.landalix.features.chat.data.local.entity.ChatMessageRecord).
              | Expected:
              |""".trimMargin() + _infoChatMessages + """
              |
              | Found:
              |""".trimMargin() + _existingChatMessages)
        }
        // Reached only when all three tables match, which lets RoomOpenHelper finish opening the
        // database.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "665a7eed045789d844ba95103b061f23", "80d696249f4345764956ddeeab9d9e28")
    // Uses the database name and context from the Room configuration so the helper opens the same
    // file that Room was built for, with the RoomOpenHelper callback attached.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the configuration, so the concrete SQLite implementation is chosen by
    // whoever builds the database, not here.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * No FTS shadow tables and no views exist, so both maps are empty, and only the three named
   * tables are tracked; a new table must be added to this list or writes to it will not notify
   * observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "agents", "chat_contexts",
        "chat_messages")
  }

  /**
   * Deletes every row but keeps the schema. It must not be called on the main thread, and the
   * three deletes commit together or not at all.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    // endTransaction runs in finally, so a failing delete still ends the transaction; without
    // setTransactionSuccessful the deletes are rolled back.
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `agents`")
      _db.execSQL("DELETE FROM `chat_contexts`")
      _db.execSQL("DELETE FROM `chat_messages`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint moves the committed deletes into the main database file before it is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when the caller had
      // already opened an outer transaction, and rows are then still cleared only once that
      // transaction commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so the database
   * setup can check that a matching converter instance was provided.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(ChatContextDao::class.java, ChatContextDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ChatMessageDao::class.java, ChatMessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AgentDao::class.java, AgentDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are needed, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are defined, so an empty list is returned and moving to version 7 from
   * an older file relies on migrations or fallback behaviour configured on the database builder.
   */
  public override fun
      getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the one lazily created DAO held in the matching field, so repeated calls
   * give the same instance.
   */
  public override fun chatContextDao(): ChatContextDao = _chatContextDao.value

  public override fun chatMessageDao(): ChatMessageDao = _chatMessageDao.value

  public override fun agentDao(): AgentDao = _agentDao.value
}
