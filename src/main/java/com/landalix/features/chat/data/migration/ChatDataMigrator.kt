/*
 * Clears and renames the chat module's per-user data when a user's data is removed or their
 * username changes. Cache entries are keyed by the prefix "chat_<username>_". Database rows are
 * rewritten through the local repository. clearUserData only logs a failure, while both migrate
 * methods log it and rethrow so the caller sees it.
 */
package com.landalix.features.chat.data.migration

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.chat.data.repository.ChatLocalRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatDataMigrator @Inject constructor(
    private val cacheManager: CacheManager,
    private val chatLocalRepository: ChatLocalRepository,
    private val logger: Logger
) : UserDataMigrator {

    override val moduleName: String = "chat"

    override suspend fun clearUserData(username: String) {
        try {
            // The trailing underscore keeps the match to one user: clearing "bob" removes
            // "chat_bob_..." keys but not "chat_bobby_..." keys.
            cacheManager.removeByPrefix("chat_${username}_")
            
            logger.d("[ChatMigrator] Cleared data for user: $username")
        } catch (e: Exception) {
            // The failure is swallowed after logging, so callers cannot tell whether clearing
            // succeeded.
            logger.e(e, "[ChatMigrator] Failed to clear user data")
        }
    }

    override suspend fun migrateCacheData(oldUsername: String, newUsername: String) {
        try {
            // Old cache entries are dropped, not re-keyed under the new username, so the new name
            // starts with an empty chat cache.
            cacheManager.removeByPrefix("chat_${oldUsername}_")
            logger.d("[ChatMigrator] Cleared cache for user: $oldUsername")
        } catch (e: Exception) {
            logger.e(e, "[ChatMigrator] Failed to migrate cache data")
            // Rethrown so the caller can see the failed step.
            throw e
        }
    }

    override suspend fun migrateDatabaseRecords(oldUsername: String, newUsername: String) {
        try {
            // Moves every chat context row from the old username to the new one.
            chatLocalRepository.updateAllContextsUsername(oldUsername, newUsername)
            logger.d("[ChatMigrator] Updated chat contexts username")
        } catch (e: Exception) {
            logger.e(e, "[ChatMigrator] Failed to migrate database records")
            throw e
        }
    }
}
