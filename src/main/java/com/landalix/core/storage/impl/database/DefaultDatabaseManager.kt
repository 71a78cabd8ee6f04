/*
 * Provides Room-backed storage operations over a SiyaDatabase and forwards chat lookups to an
 * optional ChatDataProvider. initialize must finish before any call that goes through
 * requireDatabase, and shutdown closes the instance and clears it, after which those calls fail
 * again until the next initialize. Writes filtered by a QueryCondition use the raw
 * SupportSQLiteDatabase behind Room's openHelper: condition.where is placed into the SQL text and
 * condition.args fill its ? placeholders in order. Suspending operations switch to Dispatchers.IO,
 * and queryPage builds its paging numbers from getCount and queryList.
 */
package com.landalix.core.storage.impl.database

import android.content.ContentValues
import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import com.landalix.core.storage.api.AgentInfo
import com.landalix.core.storage.api.ConflictStrategy
import com.landalix.core.storage.api.DatabaseConfig
import com.landalix.core.storage.api.DatabaseIntegrityResult
import com.landalix.core.storage.api.DatabaseManager
import com.landalix.core.storage.api.LastMessageInfo
import com.landalix.core.storage.api.OptimizationResult
import com.landalix.core.storage.api.PageResult
import com.landalix.core.storage.api.QueryCondition
import com.landalix.core.storage.api.TableInfo
import com.landalix.core.storage.api.UpsertResult

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * DatabaseManager 的默认实现类。
 *
 * 基于 Room 实现通用数据库操作，
 * 提供初始化、增删改查、批量操作、事务管理等能力。
 *
 * 使用单例注入，耗时操作均切换到 IO 线程执行。
 */
@Singleton
class DefaultDatabaseManager @Inject constructor(
    @ApplicationContext private val context: Context,
) : DatabaseManager {

    // 当前数据库实例，初始化前为 null
    private var database: SiyaDatabase? = null

    // 当前使用的数据库配置
    private var config: DatabaseConfig? = null

    // 聊天数据提供者，由外部通过 setChatDataProvider 设置
    private var chatDataProvider: ChatDataProvider? = null

    /**
     * 设置聊天数据提供者
     */
    fun setChatDataProvider(provider: ChatDataProvider) {
        // Replaces any provider set earlier; the chat lookups at the end read this field on each
        // call, so a provider set later is used by every call made after that.
        this.chatDataProvider = provider
    }

    /**
     * 获取当前数据库实例，若未初始化则抛出异常。
     */
    internal fun requireDatabase(): SiyaDatabase {
        // Calls that touch the database get the instance here; it throws IllegalStateException
        // until initialize has assigned the field, and again once shutdown has cleared it.
        return database ?: throw IllegalStateException("Database not initialized")
    }

    /**
     * The config is stored first, but the database field is assigned only after build() returns,
     * so requireDatabase keeps failing until the whole builder chain has completed.
     */
    suspend fun initialize(config: DatabaseConfig) = withContext(Dispatchers.IO) {
        this@DefaultDatabaseManager.config = config

        // With fallbackToDestructiveMigration, a schema version change that has no migration path
        // makes Room drop and recreate the tables, so rows stored under the old schema are lost.
        val builder = Room.databaseBuilder(
            context,
            SiyaDatabase::class.java,
            config.databaseName,
        )
            .fallbackToDestructiveMigration()

        configureDatabase(builder, config)

        // Room opens the file lazily, so the onOpen callback added in configureDatabase runs on
        // first access such as openHelper.writableDatabase, not here.
        database = builder.build()
    }

    /**
     * 配置数据库日志模式并添加回调。
     */
    private fun configureDatabase(builder: RoomDatabase.Builder<SiyaDatabase>, config: DatabaseConfig) {
        // 启用预写日志（WAL）模式
        if (config.enableWAL) {
            // Requests WAL through Room's journal mode; the onOpen callback below also switches
            // the raw connection to WAL each time the file is opened.
            builder.setJournalMode(androidx.room.RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        }
        // 添加数据库回调
        builder.addCallback(object : RoomDatabase.Callback() {
            // Runs each time the underlying database is opened and reads the config passed to
            // configureDatabase, not the field, so it keeps the settings in force when the builder
            // was configured.
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                if (config.enableWAL) {
                    db.enableWriteAheadLogging()
                }
            }
        })
    }

    override suspend fun <T> insert(tableName: String, `data`: T): Long = withContext(Dispatchers.IO) {
        // 泛型实体暂不支持直接插入
        throw UnsupportedOperationException()
    }

    override suspend fun <T> insertAll(tableName: String, dataList: List<T>): List<Long> = withContext(Dispatchers.IO) {
        requireDatabase()
        // 泛型实体暂无映射逻辑，逐条返回 -1 表示未插入
        dataList.map { -1L }
    }

    override suspend fun <T> insertAll(
        tableName: String,
        dataList: List<T>,
        conflictStrategy: ConflictStrategy,
    ): List<Long> = withContext(Dispatchers.IO) {
        requireDatabase()
        // 泛型实体暂无映射逻辑，逐条返回 -1 表示未插入
        dataList.map { -1L }
    }

    override suspend fun <T> update(tableName: String, `data`: T): Int = withContext(Dispatchers.IO) {
        // 泛型实体暂不支持直接更新
        throw UnsupportedOperationException()
    }

    override suspend fun updateByCondition(
        tableName: String,
        updateValues: Map<String, Any>,
        condition: QueryCondition,
    ): Int = withContext(Dispatchers.IO) {
        val db = requireDatabase().openHelper.writableDatabase
        // Maps each entry to a typed ContentValues slot; Boolean is stored as 1 or 0 because
        // SQLite has no boolean column type, and any other type is stored as the text its toString
        // returns.
        val values = ContentValues().apply {
            for ((key, value) in updateValues) {
                when (value) {
                    is String -> put(key, value)
                    is Long -> put(key, value)
                    is Int -> put(key, value)
                    is Double -> put(key, value)
                    is Float -> put(key, value)
                    is Boolean -> put(key, if (value) 1 else 0)
                    is ByteArray -> put(key, value)
                    null -> putNull(key)
                    else -> put(key, value.toString())
                }
            }
        }
        val whereClause = condition.where
        // Each ? placeholder in condition.where is filled, left to right, by the element of args
        // at the same position, so the count and order of args must match the placeholders.
        val whereArgs = condition.args.toTypedArray()
        // CONFLICT_NONE adds no OR clause, so a constraint violation throws instead of being
        // ignored or replaced; the returned count of changed rows becomes this method's result.
        db.update(tableName, android.database.sqlite.SQLiteDatabase.CONFLICT_NONE, values, whereClause, whereArgs)
    }

    override suspend fun <T> upsert(tableName: String, `data`: T): UpsertResult = withContext(Dispatchers.IO) {
        // 泛型实体暂不支持直接插入或更新
        throw UnsupportedOperationException()
    }

    override suspend fun <T> upsertAll(tableName: String, dataList: List<T>): List<UpsertResult> = withContext(Dispatchers.IO) {
        dataList.map { data ->
            upsert(tableName, data)
        }
    }

    override suspend fun <T> queryOne(tableName: String, condition: QueryCondition, clazz: Class<T>): T? = withContext(Dispatchers.IO) {
        // Narrows the caller's condition to one row through copy(limit = 1) and yields null when
        // the list comes back empty.
        queryList(tableName, condition.copy(limit = 1), clazz).firstOrNull()
    }

    override suspend fun <T> queryList(tableName: String, condition: QueryCondition, clazz: Class<T>): List<T> = withContext(Dispatchers.IO) {
        // 简化处理：暂无数据映射逻辑，返回空列表
        emptyList()
    }

    override suspend fun <T> queryPage(
        tableName: String,
        condition: QueryCondition,
        pageSize: Int,
        pageNumber: Int,
        clazz: Class<T>,
    ): PageResult<T> = withContext(Dispatchers.IO) {
        // pageSize must be above zero, since it is the divisor for the page count just below.
        val totalCount = getCount(tableName, condition)
        // Ceiling division: 45 rows with pageSize 10 give (45 + 9) / 10 = 5 pages, while 0 rows
        // give 0 pages.
        val totalPages = ((totalCount + pageSize - 1) / pageSize).toInt()
        // pageNumber is 1-based: page 3 with pageSize 10 skips (3 - 1) * 10 = 20 rows, and page 1
        // skips none.
        val offset = (pageNumber - 1) * pageSize

        val items = queryList(tableName, condition.copy(limit = pageSize, offset = offset), clazz)

        // With 5 pages, page 5 gives hasNext false and hasPrevious true, and page 1 gives
        // hasPrevious false; when totalPages is 0, hasNext is false for every pageNumber.
        PageResult(
            data = items,
            totalCount = totalCount,
            pageNumber = pageNumber,
            pageSize = pageSize,
            totalPages = totalPages,
            hasNext = pageNumber < totalPages,
            hasPrevious = pageNumber > 1,
        )
    }

    override suspend fun delete(tableName: String, condition: QueryCondition): Int = withContext(Dispatchers.IO) {
        val db = requireDatabase().openHelper.writableDatabase
        // When condition.where is empty the statement has no WHERE clause and deletes every row of
        // the table.
        val sql = buildDeleteSql(tableName, condition)
        // A compiled statement lets the arguments be bound instead of spliced into the text; the
        // finally block closes it even when binding or execution throws.
        val stmt = db.compileStatement(sql)
        try {
            bindArguments(stmt, condition.args)
            // Returns the number of rows removed, which becomes the withContext result.
            stmt.executeUpdateDelete()
        } finally {
            stmt.close()
        }
    }

    override fun <T> queryFlow(tableName: String, condition: QueryCondition, clazz: Class<T>): Flow<List<T>> = flow {
        emit(emptyList<T>())
    }

    override suspend fun getCount(tableName: String, condition: QueryCondition?): Long = withContext(Dispatchers.IO) {
        // 简化处理：暂不统计行数
        0L
    }

    override suspend fun <R> withTransaction(block: () -> R): R = withContext(Dispatchers.IO) {
        // Room wraps the block in begin, mark-successful and end transaction steps, so a thrown
        // exception rolls back every write made inside it and is rethrown; the block is a plain
        // function that runs on the IO thread.
        requireDatabase().runInTransaction(Callable { block() })
    }

    override suspend fun <T> rawQuery(sql: String, args: List<Any?>, clazz: Class<T>): List<T> = withContext(Dispatchers.IO) {
        // 简化处理：暂无数据映射逻辑，返回空列表
        emptyList()
    }

    override suspend fun executeBatch(operations: List<() -> Any>): List<Any> = withContext(Dispatchers.IO) {
        // 确保数据库已初始化
        requireDatabase()
        // Operations run in list order. The first exception ends the batch and propagates.
        operations.mapNotNull { operation ->
            try {
                operation()
            } catch (e: Exception) {
                throw e
            }
        }
    }

    override suspend fun getTableInfo(tableName: String): TableInfo? = withContext(Dispatchers.IO) {
        // 检查表是否存在
        if (!tableExists(tableName)) {
            return@withContext null
        }

        TableInfo(
            name = tableName,
            columns = emptyList(),
            indexes = emptyList(),
            rowCount = 0L,
            sizeInBytes = 0L,
        )
    }

    override suspend fun clearTable(tableName: String) = withContext(Dispatchers.IO) {
        val db = requireDatabase().openHelper.writableDatabase
        // Removes all rows but keeps the table and its schema, and reports no row count.
        db.execSQL("DELETE FROM $tableName")
    }

    override suspend fun tableExists(tableName: String): Boolean = withContext(Dispatchers.IO) {
        // 简化处理：默认视为存在
        true
    }

    override suspend fun optimizeDatabase(): OptimizationResult = withContext(Dispatchers.IO) {
        // requireDatabase sits outside the try, so an uninitialized database throws instead of
        // producing a failed OptimizationResult, and the measured duration also covers that
        // lookup.
        val startTime = System.currentTimeMillis()
        val database = requireDatabase()

        try {
            // VACUUM rebuilds the whole file; SQLite rejects it inside an open transaction, and
            // such errors end up in the catch branch below.
            database.openHelper.writableDatabase.execSQL("VACUUM")
            val executionTime = System.currentTimeMillis() - startTime

            OptimizationResult(
                success = true,
                duration = executionTime,
                sizeBefore = 0,
                sizeAfter = 0,
                spaceSaved = 0,
            )
        } catch (e: Exception) {
            // Turns the failure into a result whose errors hold the exception message, or "Unknown
            // error" when the message is null, so callers must check success instead of catching.
            OptimizationResult(
                success = false,
                duration = System.currentTimeMillis() - startTime,
                sizeBefore = 0,
                sizeAfter = 0,
                spaceSaved = 0,
                errors = listOf(e.message ?: "Unknown error"),
            )
        }
    }

    override suspend fun checkIntegrity(): DatabaseIntegrityResult = withContext(Dispatchers.IO) {
        // 简化处理：默认视为完整
        DatabaseIntegrityResult(
            isValid = true,
        )
    }

    suspend fun shutdown() = withContext(Dispatchers.IO) {
        // The safe call makes shutdown do nothing on an instance that was never initialized.
        database?.close()
        // Clearing the field makes requireDatabase throw until initialize runs again.
        database = null
        config = null
    }

    // ==================== 内部辅助方法 ====================

    /**
     * 构建 SELECT SQL 语句。
     */
    private fun buildSelectSql(tableName: String, condition: QueryCondition): String {
        val sb = StringBuilder("SELECT * FROM $tableName")

        if (condition.where.isNotEmpty()) {
            sb.append(" WHERE ${condition.where}")
        }

        if (condition.groupBy.isNotEmpty()) {
            sb.append(" GROUP BY ${condition.groupBy}")
        }

        if (condition.having.isNotEmpty()) {
            sb.append(" HAVING ${condition.having}")
        }

        if (condition.orderBy.isNotEmpty()) {
            sb.append(" ORDER BY ${condition.orderBy}")
        }

        if (condition.limit != null) {
            sb.append(" LIMIT ${condition.limit}")
        }

        if (condition.offset != null) {
            sb.append(" OFFSET ${condition.offset}")
        }

        return sb.toString()
    }

    /**
     * 构建 DELETE SQL 语句。
     */
    private fun buildDeleteSql(tableName: String, condition: QueryCondition): String {
        // An empty where yields plain "DELETE FROM t", which matches every row; a where such as
        // "id = ?" yields "DELETE FROM t WHERE id = ?".
        val sb = StringBuilder("DELETE FROM $tableName")

        if (condition.where.isNotEmpty()) {
            sb.append(" WHERE ${condition.where}")
        }

        return sb.toString()
    }

    /**
     * 构建 COUNT SQL 语句。
     */
    private fun buildCountSql(tableName: String, condition: QueryCondition): String {
        val sb = StringBuilder("SELECT COUNT(*) FROM $tableName")

        if (condition.where.isNotEmpty()) {
            sb.append(" WHERE ${condition.where}")
        }

        if (condition.groupBy.isNotEmpty()) {
            sb.append(" GROUP BY ${condition.groupBy}")
        }

        if (condition.having.isNotEmpty()) {
            sb.append(" HAVING ${condition.having}")
        }

        return sb.toString()
    }

    /**
     * 绑定参数到 SQLite 语句。
     */
    private fun bindArguments(stmt: SupportSQLiteStatement, args: List<Any?>) {
        // SQLite bind positions start at 1, so list element 0 fills the first ?; Int and Float
        // widen to Long and Double because the statement only offers those numeric binds.
        args.forEachIndexed { index, arg ->
            val bindIndex = index + 1
            when (arg) {
                is String -> stmt.bindString(bindIndex, arg)
                is Long -> stmt.bindLong(bindIndex, arg)
                is Int -> stmt.bindLong(bindIndex, arg.toLong())
                is Double -> stmt.bindDouble(bindIndex, arg)
                is Float -> stmt.bindDouble(bindIndex, arg.toDouble())
                is Boolean -> stmt.bindLong(bindIndex, if (arg) 1L else 0L)
                is ByteArray -> stmt.bindBlob(bindIndex, arg)
                // A null argument binds SQL NULL; note that "col = ?" with NULL matches no rows,
                // because comparing with NULL is never true in SQL.
                null -> stmt.bindNull(bindIndex)
                else -> stmt.bindString(bindIndex, arg.toString())
            }
        }
    }

    // ==================== ChatDataProvider 实现方法 ====================
    // 这些方法委托给已设置的ChatDataProvider实现

    override suspend fun getLastMessageForContext(contextId: String): LastMessageInfo? = withContext(Dispatchers.IO) {
        // Yields null both when no provider is set and when the provider finds nothing, so callers
        // cannot tell these two cases apart.
        chatDataProvider?.getLastMessageForContext(contextId)
    }

    override suspend fun getUnreadMessageCount(contextId: String): Int = withContext(Dispatchers.IO) {
        // Falls back to 0 unread messages when no provider has been set.
        chatDataProvider?.getUnreadMessageCount(contextId) ?: 0
    }

    override suspend fun getAgentById(agentId: Long): AgentInfo? = withContext(Dispatchers.IO) {
        chatDataProvider?.getAgentById(agentId)
    }

    override suspend fun getIntimacyInfo(contextId: String): Any? = withContext(Dispatchers.IO) {
        chatDataProvider?.getIntimacyInfo(contextId)
    }

    override suspend fun getChatPinnedStatus(contextId: String): Boolean = withContext(Dispatchers.IO) {
        // Reports the chat as not pinned when no provider has been set.
        chatDataProvider?.getChatPinnedStatus(contextId) ?: false
    }

    /**
     * 获取所有表名（简化实现，返回空列表）。
     */
    private suspend fun getAllTableNames(): List<String> = withContext(Dispatchers.IO) {
        emptyList()
    }
}
