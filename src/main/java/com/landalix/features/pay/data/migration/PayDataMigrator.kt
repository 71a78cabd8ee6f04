/*
 * Clears and re-keys a user's pay-module data when the account is removed or renamed, as the
 * UserDataMigrator registered under the module name "pay". Cache cleanup removes four per-user key
 * prefixes one at a time. The transaction table is handled through TransactionDao. clearUserData
 * only logs failures, while the two migrate methods log and rethrow them.
 */
package com.landalix.features.pay.data.migration

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.pay.data.local.dao.TransactionDao
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Pay模块的用户数据迁移器
 * 负责清除和迁移该模块的用户数据
 */
@Singleton
class PayDataMigrator @Inject constructor(
    private val cacheManager: CacheManager,
    private val transactionDao: TransactionDao,
    private val logger: Logger
) : UserDataMigrator {
    
    override val moduleName: String = "pay"
    
    override suspend fun clearUserData(username: String) {
        try {
            logger.d("[PayMigrator] Clearing data for user: $username")
            
            // 清除Pay相关的缓存键
            val cachePatterns = listOf(
                "pay_${username}_",
                "store_${username}_", 
                "wallet_${username}_",
                "order_${username}_"
            )
            
            // Each prefix is removed inside its own try, so a failing prefix is logged as a
            // warning and the remaining ones still run; for user "alice" the prefixes are
            // "pay_alice_", "store_alice_", "wallet_alice_" and "order_alice_".
            cachePatterns.forEach { pattern ->
                try {
                    cacheManager.removeByPrefix(pattern)
                } catch (e: Exception) {
                    logger.w(e, "[PayMigrator] Failed to clear cache: $pattern")
                }
            }
            
            // 清除交易数据库记录
            transactionDao.deleteAllByUsername(username)

            logger.d("[PayMigrator] Data cleared successfully")
            
        } catch (e: Exception) {
            // Errors here, including one from the DAO delete, are only logged and not rethrown, so
            // the caller sees normal completion even when rows were not deleted.
            logger.e(e, "[PayMigrator] Failed to clear user data")
        }
    }
    
    /**
     * Entries under the old username's prefixes are deleted, not copied; newUsername appears only
     * in the log line, so the new user starts with an empty pay cache.
     */
    override suspend fun migrateCacheData(oldUsername: String, newUsername: String) {
        try {
            logger.d("[PayMigrator] Starting cache migration: $oldUsername -> $newUsername")
            
            // 清除旧用户的Pay缓存数据
            val cachePatterns = listOf(
                "pay_${oldUsername}_",
                "store_${oldUsername}_",
                "wallet_${oldUsername}_",
                "order_${oldUsername}_"
            )
            
            cachePatterns.forEach { pattern ->
                try {
                    cacheManager.removeByPrefix(pattern)
                    logger.d("[PayMigrator] Cleared cache pattern: $pattern")
                } catch (e: Exception) {
                    logger.w(e, "[PayMigrator] Failed to clear cache pattern: $pattern")
                }
            }
            
            logger.d("[PayMigrator] Cache migration completed successfully")
            
        } catch (e: Exception) {
            logger.e(e, "[PayMigrator] Failed to migrate cache data")
            // Per-prefix errors are caught inside the loop, so this rethrow is reached only by
            // exceptions raised outside those removeByPrefix calls.
            throw e
        }
    }
    
    /**
     * Rewrites the username of transaction rows from oldUsername to newUsername; any DAO failure
     * is logged and then propagates to the caller.
     */
    override suspend fun migrateDatabaseRecords(oldUsername: String, newUsername: String) {
        try {
            logger.d("[PayMigrator] Starting database migration: $oldUsername -> $newUsername")
            
            // 更新交易表中的用户名字段
            transactionDao.updateUsername(oldUsername, newUsername)
            
            logger.d("[PayMigrator] Database migration completed successfully")
            
        } catch (e: Exception) {
            logger.e(e, "[PayMigrator] Failed to migrate database records")
            throw e
        }
    }
}
