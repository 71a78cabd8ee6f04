package com.landalix.core.common.api.migration

/**
 * 用户数据迁移接口 - 各模块数据迁移扩展实现此接口
 */
interface UserDataMigrator {

    /**
     * 模块名称
     */
    val moduleName: String

    /**
     * 迁移数据库记录
     * @param oldUsername 旧用户名
     * @param newUsername 新用户名
     */
    suspend fun migrateDatabaseRecords(oldUsername: String, newUsername: String)

    /**
     * 迁移缓存数据
     * @param oldUsername 旧用户名
     * @param newUsername 新用户名
     */
    suspend fun migrateCacheData(oldUsername: String, newUsername: String)

    /**
     * 清理用户特定数据
     * @param username 要清理的用户名
     */
    suspend fun clearUserData(username: String)
}
