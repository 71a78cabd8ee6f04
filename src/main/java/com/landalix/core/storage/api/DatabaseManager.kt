package com.landalix.core.storage.api

import kotlinx.coroutines.flow.Flow

/**
 * Every member suspends except queryFlow, which returns a Flow and can be called outside a
 * coroutine. The withTransaction block and each executeBatch operation are plain, non-suspending
 * lambdas, so they cannot call this interface's suspend functions from inside. Calling insertAll
 * with only a table name and a list resolves to the two-argument overload, not to the
 * three-argument one with its ABORT default, because Kotlin prefers the candidate that needs no
 * default arguments. Pass a ConflictStrategy explicitly to reach the other one. getCount may be
 * called without a condition, since it is nullable and defaults to null. Implementations inherit
 * these default values and may not redeclare them. Table names are plain strings and insert and
 * update take an unconstrained T, so nothing here checks at compile time that the data fits the
 * named table.
 */
interface DatabaseManager {

    // ==================== 基础 CRUD 操作 ====================

    /**
     * 执行插入操作
     * @param tableName 表名
     * @param data 数据对象
     * @return 插入成功的行ID
     */
    suspend fun <T> insert(tableName: String, data: T): Long

    /**
     * 执行更新操作
     * @param tableName 表名
     * @param data 数据对象
     * @return 更新影响的行数
     */
    suspend fun <T> update(tableName: String, data: T): Int

    /**
     * 根据条件更新数据
     * @param tableName 表名
     * @param updateValues 要更新的字段值
     * @param condition 更新条件
     * @return 受影响的行数
     */
    suspend fun updateByCondition(
        tableName: String,
        updateValues: Map<String, Any>,
        condition: QueryCondition
    ): Int

    /**
     * 执行删除操作
     * @param tableName 表名
     * @param condition 删除条件
     * @return 删除的行数
     */
    suspend fun delete(tableName: String, condition: QueryCondition): Int

    // ==================== 查询操作 ====================

    /**
     * 执行查询操作
     * @param tableName 表名
     * @param condition 查询条件
     * @param clazz 数据类类型
     * @return 查询结果
     */
    suspend fun <T> queryList(tableName: String, condition: QueryCondition, clazz: Class<T>): List<T>

    /**
     * 查询单个对象
     * @param tableName 表名
     * @param condition 查询条件
     * @param clazz 数据类型
     * @return 查询到的对象（可能为空）
     */
    suspend fun <T> queryOne(tableName: String, condition: QueryCondition, clazz: Class<T>): T?

    /**
     * 查询数量
     * @param tableName 表名
     * @param condition 查询条件（可选）
     * @return 数量
     */
    suspend fun getCount(tableName: String, condition: QueryCondition? = null): Long

    // ==================== 事务管理 ====================

    /**
     * 开启事务
     * @param block 事务内的操作
     * @return 事务执行结果
     */
    suspend fun <R> withTransaction(block: () -> R): R

    // ==================== 原始查询 ====================

    /**
     * 执行原始SQL查询
     * @param sql SQL语句
     * @param args 参数
     * @param clazz 数据类类型
     * @return 查询结果
     */
    suspend fun <T> rawQuery(sql: String, args: List<Any?>, clazz: Class<T>): List<T>

    // ==================== 数据存在检查 ====================

    /**
     * 检查表是否存在
     * @param tableName 表名
     * @return 是否存在
     */
    suspend fun tableExists(tableName: String): Boolean

    // ==================== 批量操作 ====================

    /**
     * 批量插入数据
     * @param tableName 表名
     * @param dataList 数据列表
     * @return 插入的行ID列表
     */
    suspend fun <T> insertAll(tableName: String, dataList: List<T>): List<Long>

    /**
     * 批量插入数据（支持冲突处理策略）
     */
    suspend fun <T> insertAll(
        tableName: String,
        dataList: List<T>,
        conflictStrategy: ConflictStrategy = ConflictStrategy.ABORT
    ): List<Long>

    /**
     * 批量执行操作
     * @param operations 操作列表
     * @return 每个操作的执行结果列表
     */
    suspend fun executeBatch(operations: List<() -> Any>): List<Any>

    // ==================== 数据库管理操作 ====================

    /**
     * 清空表数据
     */
    suspend fun clearTable(tableName: String)

    // ==================== 响应式查询支持 ====================

    /**
     * 响应式查询 - 返回Flow，支持数据变化观察
     */
    fun <T> queryFlow(tableName: String, condition: QueryCondition, clazz: Class<T>): Flow<List<T>>

    /**
     * 分页查询
     */
    suspend fun <T> queryPage(
        tableName: String,
        condition: QueryCondition,
        pageSize: Int,
        pageNumber: Int,
        clazz: Class<T>
    ): PageResult<T>

    // ==================== Agent相关操作 ====================

    /**
     * 根据ID获取Agent信息
     */
    suspend fun getAgentById(agentId: Long): AgentInfo?

    /**
     * 获取指定上下文的最后一条消息
     */
    suspend fun getLastMessageForContext(contextId: String): LastMessageInfo?

    /**
     * 获取指定上下文的未读消息数量
     */
    suspend fun getUnreadMessageCount(contextId: String): Int

    /**
     * 获取指定上下文的置顶状态
     */
    suspend fun getChatPinnedStatus(contextId: String): Boolean

    // ==================== 数据完整性验证 ====================

    /**
     * 验证数据完整性
     */
    suspend fun checkIntegrity(): DatabaseIntegrityResult

    /**
     * 获取表结构信息
     */
    suspend fun getTableInfo(tableName: String): TableInfo?

    // ==================== 数据同步相关 ====================

    /**
     * 插入或更新数据（Upsert）
     */
    suspend fun <T> upsert(tableName: String, data: T): UpsertResult

    /**
     * 批量插入或更新数据
     */
    suspend fun <T> upsertAll(tableName: String, dataList: List<T>): List<UpsertResult>

    // ==================== 性能优化相关 ====================

    /**
     * 数据库优化
     */
    suspend fun optimizeDatabase(): OptimizationResult

    // ==================== 特定业务查询 ====================

    /**
     * 获取亲密度信息
     */
    suspend fun getIntimacyInfo(contextId: String): Any?
}
