/*
 * Removes a user's cached data when the username changes or the user's data is cleared. Both paths
 * delete the exact key user_settings_<name> and every key under the prefixes user_settings_<name>_
 * and user_<name>_. Nothing is copied to the new name, which appears only in the log. Database
 * migration only logs, because this module keeps no database records.
 */
package com.landalix.features.user.data.migration

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.core.storage.api.CacheManager

import javax.inject.Inject
import javax.inject.Singleton

/**
 * 用户模块的数据迁移器实现
 */
@Singleton
class UserModuleMigrator @Inject constructor(
    private val cacheManager: CacheManager,
    private val logger: Logger
) : UserDataMigrator {

    override val moduleName: String = "user"

    override suspend fun migrateCacheData(oldUsername: String, newUsername: String) {
        try {
            logger.d("[UserMigrator] Starting cache migration: $oldUsername -> $newUsername")
            
            val settingsKey = "user_settings_$oldUsername"
            val keyPatterns = listOf(
                settingsKey,
                "user_settings_${oldUsername}_",
                "user_${oldUsername}_"
            )
            
            keyPatterns.forEach { pattern ->
                try {
                    // The exact settings key is removed alone; the other patterns are removed by
                    // prefix; e.g. "user_bob_" removes every key starting with it.
                    if (pattern != settingsKey) {
                        cacheManager.removeByPrefix(pattern)
                    } else {
                        cacheManager.remove(pattern)
                    }
                    logger.d("[UserMigrator] Cleared cache pattern: $pattern")
                } catch (e: Exception) {
                    // A failure on one pattern is logged as a warning and the loop goes on, so the
                    // remaining patterns are still cleared.
                    logger.w(e, "[UserMigrator] Failed to clear cache pattern: $pattern")
                }
            }
            
            logger.d("[UserMigrator] Cache migration completed successfully")
        } catch (e: Exception) {
            logger.e(e, "[UserMigrator] Failed to migrate cache data")
            // This is rethrown so the caller sees the failure. Only errors outside the per-pattern
            // catch reach here, such as from the log calls.
            throw e
        }
    }

    override suspend fun migrateDatabaseRecords(oldUsername: String, newUsername: String) {
        logger.d("[UserMigrator] No database to migrate")
    }

    override suspend fun clearUserData(username: String) {
        try {
            logger.d("[UserMigrator] Clearing data for user: $username")
            // These are the same keys as in migrateCacheData, but one try covers all three calls:
            // a failure skips the rest, and the error is logged and swallowed rather than
            // rethrown.
            cacheManager.remove("user_settings_$username")
            cacheManager.removeByPrefix("user_settings_${username}_")
            cacheManager.removeByPrefix("user_${username}_")
            logger.d("[UserMigrator] Data cleared successfully")
        } catch (e: Exception) {
            logger.e(e, "[UserMigrator] Failed to clear user data")
        }
    }
}
