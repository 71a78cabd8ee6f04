package com.landalix.core.storage.api

import kotlinx.coroutines.flow.Flow

/**
 * 安全存储接口，用于存储敏感数据
 *
 * 特性：
 * - 支持多数据类型加密存储（String, Int, Long, Boolean, Float, ByteArray）
 * - 支持清除所有数据
 * - 提供响应式观察能力
 * - 支持加密备份和恢复
 * - 支持数据完整性检查
 */
interface SecureStorage {

    /**
     * 加密存储字符串
     *
     * @param key 键
     * @param value 值
     */
    suspend fun putString(key: String, value: String)

    /**
     * 安全获取字符串
     *
     * @param key 键
     * @param defaultValue 默认值（当 key 不存在时返回）
     * @return 存储的值，如果不存在则返回默认值
     */
    suspend fun getString(key: String, defaultValue: String): String?

    /**
     * 安全获取字符串（不带默认值）
     *
     * @param key 键
     * @return 存储的值，如果不存在则返回 null
     */
    suspend fun getString(key: String): String?

    /**
     * 加密存储整数
     */
    suspend fun putInt(key: String, value: Int)

    /**
     * 安全获取整数
     */
    suspend fun getInt(key: String, defaultValue: Int = 0): Int

    /**
     * 加密存储长整数
     */
    suspend fun putLong(key: String, value: Long)

    /**
     * 安全获取长整数
     */
    suspend fun getLong(key: String, defaultValue: Long = 0L): Long

    /**
     * 加密存储布尔值
     */
    suspend fun putBoolean(key: String, value: Boolean)

    /**
     * 安全获取布尔值
     */
    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    /**
     * 加密存储浮点数
     */
    suspend fun putFloat(key: String, value: Float)

    /**
     * 安全获取浮点数
     */
    suspend fun getFloat(key: String, defaultValue: Float = 0f): Float

    /**
     * 加密存储字节数组
     */
    suspend fun putBytes(key: String, value: ByteArray)

    /**
     * 安全获取字节数组
     */
    suspend fun getBytes(key: String): ByteArray?

    /**
     * 检查 key 是否存在
     */
    suspend fun contains(key: String): Boolean

    /**
     * 删除指定 key 的数据
     */
    suspend fun remove(key: String)

    /**
     * 批量删除
     */
    suspend fun remove(keys: List<String>)

    /**
     * 清除所有加密存储的数据
     */
    suspend fun clear()

    /**
     * 获取所有加密存储的 key 名称
     */
    suspend fun getAllKeys(): Set<String>

    /**
     * 观察 key 的变化（响应式）
     *
     * @param key 要观察的键
     * @return 值的 Flow 流
     */
    fun observeString(key: String): Flow<String?>

    /**
     * 观察整数类型的变化
     */
    fun observeInt(key: String, defaultValue: Int = 0): Flow<Int?>

    /**
     * 观察布尔类型的变化
     */
    fun observeBoolean(key: String, defaultValue: Boolean = false): Flow<Boolean?>

    /**
     * 同步获取字符串
     */
    fun getStringNow(key: String): String?

    /**
     * 加密备份所有存储的数据
     *
     * @param backupKey 备份密钥（用于加密备份数据）
     * @return 加密后的备份数据
     */
    suspend fun backup(backupKey: String): ByteArray

    /**
     * 从加密备份数据恢复
     *
     * @param backupData 加密的备份数据
     * @param backupKey 备份密钥
     * @param overwrite 是否覆盖已有数据
     * @return 是否恢复成功
     */
    suspend fun restore(backupData: ByteArray, backupKey: String, overwrite: Boolean = false): Boolean

    /**
     * 验证存储数据完整性
     *
     * @return 完整性检查结果
     */
    suspend fun verifyIntegrity(): IntegrityResult
}
