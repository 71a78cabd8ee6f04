package com.landalix.core.common.api.migration

import com.landalix.core.common.api.result.Result

/**
 * 用户数据迁移服务接口
 * 
 * 提供用户名变更时的用户数据迁移，以及用户数据清理。
 */
interface UserDataMigrationService {
    
    /**
     * 执行用户数据迁移（用户名变更时）
     * 
     * @param newUsername 新用户名
     * @param newCanModifyUsername 新用户名是否可修改，默认 false
     * @return 迁移结果
     */
    suspend fun migrateUserData(
        newUsername: String,
        newCanModifyUsername: Boolean = false
    ): Result<Unit>
    
    /**
     * 清理用户数据
     * 
     * @param username 要清理数据的用户名
     */
    suspend fun clearUserData(username: String)
}
