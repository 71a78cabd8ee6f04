/*
 * Renames every piece of stored user data from one username to another, and can also wipe one
 * user's data, by driving each injected UserDataMigrator in turn. Migration runs in a fixed order:
 * it records the user switch, moves each module's cache, moves each module's database records, and
 * then writes the new username to the TokenManager as the commit point. Module names that finished
 * each phase are kept in lists. On any failure the catch block uses those lists to move data back
 * to the old username, resets the token state if it was changed, clears the switch record and
 * returns an error.
 */
package com.landalix.core.common.impl.migration

import androidx.compose.runtime.internal.StabilityInferred
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.migration.UserDataMigrationService
import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.TokenManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
@Singleton
class UserDataMigrationServiceImpl @Inject constructor(
    private val tokenManager: TokenManager,
    private val userSessionManager: UserSessionManager,
    private val migrators: Set<@JvmSuppressWildcards UserDataMigrator>,
    private val logger: Logger
) : UserDataMigrationService {

    /**
     * Wiping data is best effort: a module that throws is logged and skipped so the rest still
     * run, and the closing log line is written whatever the outcome.
     */
    override suspend fun clearUserData(username: String) {
        logger.d("[Migration] Clearing all data for user: $username")

        // 按模块清理数据
        for (migrator in migrators) {
            try {
                logger.d("[Migration] Clearing data for module: ${migrator.moduleName}")
                migrator.clearUserData(username)
            } catch (e: Exception) {
                logger.e(e, "[Migration] Failed to clear data for module: ${migrator.moduleName}")
            }
        }

        logger.d("[Migration] User data cleared successfully")
    }

    /**
     * Runs on the IO dispatcher. Early exits before the first write return without rollback
     * because nothing has been changed yet.
     */
    override suspend fun migrateUserData(
        newUsername: String,
        newCanModifyUsername: Boolean
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // 收集已迁移的模块，用于 rollback
        val migratedModules = mutableListOf<String>()
        // Holds names of modules whose database step succeeded; it is filled separately from the
        // cache list so each phase undoes only what it completed.
        val migratedDbModules = mutableListOf<String>()
        // This becomes true only after both token updates succeed, so token rollback happens only
        // when a later step, such as clearing the switch record, fails.
        var didUpdateTokenManager = false
        var rollbackUsername: String? = null

        try {
            val oldUsername = tokenManager.getUsername()
            if (oldUsername == null) {
                logger.e("[Migration] Cannot migrate: no old username found")
                return@withContext Result.Error(SiyaException.BusinessException.ValidationError("No old username found"))
            }

            if (oldUsername == newUsername) {
                logger.d("[Migration] Username not changed, skip migration")
                return@withContext Result.Success(Unit)
            }

            logger.d("[Migration] Starting ATOMIC data migration: [$oldUsername] → [$newUsername]")

            // 阶段0：先记录用户切换状态（为 rollback 提供依据）
            rollbackUsername = oldUsername
            // The switch is recorded before any module runs, so the token rollback can later read
            // the previous username back from the session manager.
            userSessionManager.recordUserSwitch(oldUsername, newUsername)

            // 阶段1：迁移缓存
            logger.d("[Migration] Phase 1: Migrating cache data (ATOMIC)")
            for (migrator in migrators) {
                try {
                    logger.d("[Migration] Migrating cache for module: ${migrator.moduleName}")
                    migrator.migrateCacheData(oldUsername, newUsername)
                    migratedModules.add(migrator.moduleName)
                } catch (e: Exception) {
                    logger.e(
                        e,
                        "[Migration] Failed to migrate cache for module: ${migrator.moduleName}"
                    )
                    // A module is added to a list only after its call returns, so the module that
                    // throws is not rolled back. Example: with modules A and B, if B's database
                    // step fails, A's database and both caches are moved back.
                    throw MigrationException("Cache migration failed for ${migrator.moduleName}", e)
                }
            }

            // 阶段2：迁移数据库
            logger.d("[Migration] Phase 2: Migrating database records (ATOMIC)")
            for (migrator in migrators) {
                try {
                    logger.d("[Migration] Migrating database for module: ${migrator.moduleName}")
                    migrator.migrateDatabaseRecords(oldUsername, newUsername)
                    migratedDbModules.add(migrator.moduleName)
                } catch (e: Exception) {
                    logger.e(
                        e,
                        "[Migration] Failed to migrate database for module: ${migrator.moduleName}"
                    )
                    throw MigrationException(
                        "Database migration failed for ${migrator.moduleName}",
                        e
                    )
                }
            }

            // 阶段3：更新 TokenManager（提交点）
            logger.d("[Migration] Phase 3: Updating TokenManager (COMMIT POINT)")
            // Both token updates must succeed before the flag is set; if the second one throws,
            // the token is not rolled back.
            tokenManager.updateUsername(newUsername)
            tokenManager.updateCanModifyUsername(newCanModifyUsername)
            didUpdateTokenManager = true

            // 阶段4：清除用户切换记录（完成）
            userSessionManager.clearUserSwitchRecord()

            logger.d("[Migration] ✅ ATOMIC data migration completed successfully")
            Result.Success(Unit)
        } catch (e: Exception) {
            logger.e(e, "[Migration] ❌ ATOMIC migration failed, initiating ROLLBACK")

            // Rollback：按相反顺序撤销

            // 如果 TokenManager 已更新，需要撤销
            if (didUpdateTokenManager) {
                try {
                    // The previous username is read from the session record rather than from the
                    // local old username. When it is null, the token is left on the new username.
                    val previousUsername = userSessionManager.getPreviousUsernameValue()
                    if (previousUsername != null) {
                        logger.w("[Migration] Rolling back TokenManager to: $previousUsername")
                        tokenManager.updateUsername(previousUsername)
                        // Rollback always sets the modify flag to true, whatever value it held
                        // before the migration.
                        tokenManager.updateCanModifyUsername(true)
                    }
                } catch (rollbackError: Exception) {
                    logger.e(rollbackError, "[Migration] Failed to rollback TokenManager")
                }
            }

            // 已迁移的数据库：反向迁移回旧用户名
            for (moduleName in migratedDbModules) {
                try {
                    // The name is looked up with find, so if two migrators share a name, only the
                    // first match is used.
                    val migrator = migrators.find { it.moduleName == moduleName }
                    logger.w("[Migration] Rolling back database for module: $moduleName")
                    if (migrator != null && rollbackUsername != null) {
                        migrator.migrateDatabaseRecords(newUsername, rollbackUsername)
                    }
                } catch (rollbackError: Exception) {
                    logger.e(
                        rollbackError,
                        "[Migration] Failed to rollback database for: $moduleName"
                    )
                }
            }

            // 已迁移的缓存：反向迁移回旧用户名
            for (moduleName in migratedModules) {
                try {
                    val migrator = migrators.find { it.moduleName == moduleName }
                    logger.w("[Migration] Rolling back cache for module: $moduleName")
                    if (migrator != null && rollbackUsername != null) {
                        migrator.migrateCacheData(newUsername, rollbackUsername)
                    }
                } catch (rollbackError: Exception) {
                    logger.e(
                        rollbackError,
                        "[Migration] Failed to rollback cache for: $moduleName"
                    )
                }
            }

            // 清除用户切换记录
            userSessionManager.clearUserSwitchRecord()

            logger.e("[Migration] Migration and rollback completed")
            // e is usually a MigrationException wrapping the module's error, but a failure in the
            // token or session calls arrives here unwrapped.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 用户数据迁移异常
     *
     * 用于包装迁移过程中的具体错误
     */
    class MigrationException(message: String, cause: Throwable) : Exception(message, cause)
}
