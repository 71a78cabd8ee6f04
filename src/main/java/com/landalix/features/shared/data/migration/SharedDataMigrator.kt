/*
 * Removes one user's entries from the shared cache when that user's data is cleared or their
 * username is migrated. Both methods build the same seven cache names from the username. Five are
 * exact keys removed with remove, and two end in "_username_" and are removed with removeByPrefix.
 * A failure on one name is logged as a warning and the loop moves on. The methods differ in outer
 * failures: clearUserData logs them and returns, while migrateCacheData logs them and rethrows.
 */
package com.landalix.features.shared.data.migration

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.core.storage.api.CacheManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Shared Module Data Migrator
 * 
 * Clears the shared module's per-user cache entries (home, profile, wallet,
 * agent categories, blocked agents, agent and shared caches).
 * 
 * This is a data-only migrator (no database tables).
 */
@Singleton
class SharedDataMigrator @Inject constructor(
    private val cacheManager: CacheManager,
    private val logger: Logger
) : UserDataMigrator {
    
    /**
     * Label that identifies this migrator through the UserDataMigrator contract.
     */
    override val moduleName: String = "shared"
    
    /**
     * Never throws: each failure is logged and absorbed, so callers cannot tell a partial clear
     * from a full one.
     */
    override suspend fun clearUserData(username: String) {
        try {
            logger.d("[SharedMigrator] Clearing data for user: $username")
            
            // Clear cache prefixes related to user
            val cachePrefixes = listOf(
                "user_home_$username",
                "user_profile_$username",
                "user_wallet_$username",
                "agent_categories_$username",
                "blocked_agents_$username",
                "agent_${username}_",  // Pattern for agent caches
                "shared_${username}_"  // Pattern for shared data
            )
            
            // Removals run in list order, and each one is wrapped in its own try, so one failing
            // key does not stop the rest.
            cachePrefixes.forEach { prefix ->
                try {
                    // The pattern test picks the removal mode. For username "bob", "agent_bob_"
                    // contains "_bob_" and goes to removeByPrefix, while "user_home_bob" ends in
                    // "bob" and goes to remove.
                    if (prefix.contains("_${username}_")) {
                        // Clear cache with pattern matching
                        cacheManager.removeByPrefix(prefix)
                    } else {
                        // Clear specific cache key
                        cacheManager.remove(prefix)
                    }
                } catch (e: Exception) {
                    logger.w(e, "[SharedMigrator] Failed to clear cache: $prefix")
                }
            }
            
            logger.d("[SharedMigrator] Data cleared successfully")
        } catch (e: Exception) {
            logger.e(e, "[SharedMigrator] Failed to clear user data")
        }
    }
    
    /**
     * Removes the same exact keys and prefixes as clearUserData, built from oldUsername. Nothing
     * is written under newUsername.
     */
    override suspend fun migrateCacheData(oldUsername: String, newUsername: String) {
        try {
            logger.d("[SharedMigrator] Starting cache migration: $oldUsername -> $newUsername")
            
            // Clear old cache patterns
            val oldCachePatterns = listOf(
                "user_home_$oldUsername",
                "user_profile_$oldUsername",
                "user_wallet_$oldUsername",
                "agent_categories_$oldUsername",
                "blocked_agents_$oldUsername",
                "agent_${oldUsername}_",
                "shared_${oldUsername}_"
            )
            
            // Failures on single patterns are caught here and never reach the outer catch.
            oldCachePatterns.forEach { pattern ->
                try {
                    // Uses the same test as clearUserData, so the two "_oldUsername_" entries are
                    // removed by prefix.
                    if (pattern.contains("_${oldUsername}_")) {
                        // Pattern matching for dynamic keys
                        cacheManager.removeByPrefix(pattern)
                        logger.d("[SharedMigrator] Cleared cache prefix: $pattern")
                    } else {
                        // Specific key
                        cacheManager.remove(pattern)
                        logger.d("[SharedMigrator] Cleared cache key: $pattern")
                    }
                } catch (e: Exception) {
                    logger.w(e, "[SharedMigrator] Failed to clear cache pattern: $pattern")
                }
            }
            
            logger.d("[SharedMigrator] Cache migration completed successfully")
        } catch (e: Exception) {
            logger.e(e, "[SharedMigrator] Failed to migrate cache data")
            // The rethrow lets the caller abort or retry the migration, unlike clearUserData,
            // which absorbs its errors.
            throw e
        }
    }
    
    override suspend fun migrateDatabaseRecords(oldUsername: String, newUsername: String) {
        // Shared module has no database
        logger.d("[SharedMigrator] No database to migrate")
    }
}
