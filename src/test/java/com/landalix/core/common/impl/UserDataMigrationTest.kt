/*
 * Checks how UserDataMigrationServiceImpl renames the signed-in user. A fake migrator per module
 * writes each cache and database call into calls, and the tests read that log and the token
 * manager's username afterwards. The expected order is every module's cache step, then every
 * module's database step. The new name is stored only when all steps succeed. A database failure
 * must keep the old name and move back the records already moved.
 */
package com.landalix.core.common.impl

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.common.impl.migration.UserDataMigrationServiceImpl
import com.landalix.core.testing.CoreGraph
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UserDataMigrationTest {
    private val graph = CoreGraph()
    private val calls = mutableListOf<String>()

    /**
     * With failDatabase set, the database step throws before logging, so a failing module leaves
     * no db entry for the new name.
     */
    private fun migrator(name: String, failDatabase: Boolean = false) = object : UserDataMigrator {
        override val moduleName = name
        override suspend fun migrateCacheData(oldUsername: String, newUsername: String) { calls += "$name cache $oldUsername>$newUsername" }
        override suspend fun migrateDatabaseRecords(oldUsername: String, newUsername: String) {
            if (failDatabase) throw IllegalStateException("disk full")
            calls += "$name db $oldUsername>$newUsername"
        }
        override suspend fun clearUserData(username: String) {}
    }

    private fun service(vararg migrators: UserDataMigrator) =
        UserDataMigrationServiceImpl(graph.tokenManager, UserSessionManager(graph.tokenManager, graph.logger), migrators.toSet(), graph.logger)

    @Test
    fun renameMovesEveryModuleCacheFirstThenCommitsTheNewName() = runBlocking {
        // The true passed here and the false passed to migrateUserData are the before and after
        // values that getCanModifyUsername is checked against.
        graph.tokenManager.saveTokenWithUserInfo("a", "r", "old", true)
        assertEquals(Result.Success(Unit), service(migrator("chat"), migrator("agent")).migrateUserData("new", false))
        assertEquals(listOf("chat cache old>new", "agent cache old>new", "chat db old>new", "agent db old>new"), calls)
        assertEquals("new", graph.tokenManager.getUsername())
        assertEquals(false, graph.tokenManager.getCanModifyUsername())
    }

    @Test
    fun aFailingModuleLeavesTheOldNameInPlace() = runBlocking {
        graph.tokenManager.saveTokenWithUserInfo("a", "r", "old", true)
        // The chat database step succeeds first, then the agent step throws "disk full". The
        // failure has to come back as a Result.Error, not as a thrown exception.
        val result = service(migrator("chat"), migrator("agent", failDatabase = true)).migrateUserData("new", false)
        assertTrue(result is Result.Error)
        assertEquals("old", graph.tokenManager.getUsername())
    }

    @Test
    fun aFailingModuleMovesTheRecordsAlreadyMovedBackToTheOldName() = runBlocking {
        graph.tokenManager.saveTokenWithUserInfo("a", "r", "old", true)
        service(migrator("chat"), migrator("agent", failDatabase = true)).migrateUserData("new", false)
        // After agent fails, the last chat db entry must move the records from new back to old,
        // which undoes chat's completed step.
        assertEquals("chat db new>old", calls.last { it.startsWith("chat db") })
    }
}
