/*
 * Exercises the storage layer: DefaultStorageCore started through the startup manager, database
 * updates, deletes and transactions, cache expiry and keys that share a disk file. It also covers
 * preferences and secure values surviving a new instance, secure storage without a keystore, and
 * file bookkeeping. storageCore builds a core from CoreGraph's logger, cache manager and network
 * client plus new database, file, secure and preferences managers. Several tests reopen the
 * underlying files with a second SQLite handle or a fresh instance to show the data really reached
 * storage.
 */
package com.landalix.core.storage.impl

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.impl.startup.DefaultStartupManager
import com.landalix.core.common.impl.startup.LoggingStartupTask
import com.landalix.core.common.impl.startup.StorageStartupTask
import com.landalix.core.storage.api.CacheConfig
import com.landalix.core.storage.api.CacheLevel
import com.landalix.core.storage.api.FileCategory
import com.landalix.core.storage.api.QueryCondition
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.impl.database.DefaultDatabaseManager
import com.landalix.core.storage.impl.database.WithTransactionCoroutine
import com.landalix.core.storage.impl.file.DefaultFileManager
import com.landalix.core.storage.impl.preferences.DefaultPreferencesManager
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import com.landalix.core.storage.impl.upload.DefaultFileUploadService
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager
import com.landalix.core.testing.CoreGraph
import com.landalix.stubdevice.FakeAndroidKeyStore
import java.io.File
import java.security.Security
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StorageTest {
    private val graph = CoreGraph()
    private val app = graph.app

    private fun storageCore(): DefaultStorageCore {
        val fileUpload = DefaultFileUploadService(app, graph.networkClient, UploadCacheManager(graph.cacheManager))
        return DefaultStorageCore(
            app, graph.logger, DefaultDatabaseManager(app), DefaultFileManager(app), graph.cacheManager,
            DefaultSecureStorage(app), DefaultPreferencesManager(PreferenceDataStoreFactory.create { File(app.filesDir, "p.preferences_pb") }),
            fileUpload, DefaultStorageMetrics(), graph.storageFirebase,
        )
    }

    @Test
    fun startupTaskInitializesStorageAndTheDatabaseManagerUpdatesAndDeletesRecords() = runBlocking {
        val core = storageCore()
        val manager = DefaultStartupManager(graph.logger)
        // Both tasks go through the startup manager, so storage is initialized the way the startup
        // sequence does it.
        manager.registerTask(LoggingStartupTask(app, null, debugMode = false))
        manager.registerTask(StorageStartupTask(core, StorageConfig(), graph.logger))
        manager.execute()

        val db = core.database
        // the first statement opens the database and creates its tables
        assertEquals(0, db.updateByCondition("app_metadata", mapOf("value" to "v0"), QueryCondition("`key` = ?", listOf("a"))))
        val dbFile = app.getDatabasePath("siya_database")
        // A separate connection inserts rows a and b behind the manager, and the manager's next
        // update must find them.
        SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE).use { other ->
            other.execSQL("INSERT INTO app_metadata(`key`, value, createdAt, updatedAt) VALUES ('a', 'v1', 1, 1), ('b', 'v1', 1, 1)")
        }
        // Only row a matches the condition, so exactly one row changes; the delete likewise
        // removes b alone.
        assertEquals(1, db.updateByCondition("app_metadata", mapOf("value" to "v2"), QueryCondition("`key` = ?", listOf("a"))))
        assertEquals(1, db.delete("app_metadata", QueryCondition("`key` = ?", listOf("b"))))
        // A read-only second handle confirms what is on disk: a single row, a with v2.
        SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READONLY).use { read ->
            read.rawQuery("SELECT `key`, value FROM app_metadata", null).use { c ->
                assertTrue(c.moveToFirst())
                assertEquals("a" to "v2", c.getString(0) to c.getString(1))
                assertEquals(1, c.count)
            }
        }
        // the cache was initialized by the same task: memory entries are kept
        core.cache.put("k", "v", null, CacheLevel.MEMORY_ONLY)
        assertEquals("v", core.cache.get("k", String::class.java))
    }

    @Test
    fun workRunsInsideATransactionAndItsResultComesBack() = runBlocking {
        val db = DefaultDatabaseManager(app).apply { initialize(StorageConfig().databaseConfig) }
        // on the IO dispatcher, as withTransaction runs it
        assertEquals(true, withContext(Dispatchers.IO) { WithTransactionCoroutine(db) { db.requireDatabase().inTransaction() }.invoke() })
        // The same check through the manager's withTransaction; the block's return value comes
        // back as its result.
        assertEquals(true, db.withTransaction { db.requireDatabase().inTransaction() })
    }

    @Test
    fun cacheEntryExpiresAfterItsTtl() = runBlocking {
        val cache = graph.cacheManager
        cache.initialize(CacheConfig())
        // A two-second TTL against a null one, both written to memory and disk.
        cache.put("short", "value", 2.seconds, CacheLevel.MEMORY_DISK)
        cache.put("long", "value", null, CacheLevel.MEMORY_DISK)
        assertEquals("value", cache.get("short", String::class.java))
        // Thread.sleep waits real time, 100 ms past the two-second TTL.
        Thread.sleep(2_100)
        assertNull(cache.get("short", String::class.java))
        assertEquals("value", cache.get("long", String::class.java))
        // the expired entry is dropped from memory and from disk, counted once per level
        assertEquals(2, cache.cleanupExpired(null))
    }

    @Test
    fun keysThatShareADiskFileDoNotReadEachOthersValue() = runBlocking {
        val cache = graph.cacheManager
        cache.initialize(CacheConfig())
        // agent lists of two tags: both keys give the same file name on disk
        cache.put("agent_list:tag:生活:page:1", "life", null, CacheLevel.MEMORY_DISK)
        cache.put("agent_list:tag:学习:page:1", "study", null, CacheLevel.MEMORY_DISK)
        cache.clear(CacheLevel.MEMORY_ONLY) // memory is empty, as at the next start
        // The expected result is null rather than "study": the file written second answers only
        // for its own key.
        assertNull(cache.get("agent_list:tag:生活:page:1", String::class.java))
        assertEquals("study", cache.get("agent_list:tag:学习:page:1", String::class.java))
    }

    @Test
    fun preferencesAndSecureValuesSurviveANewInstance() = runBlocking {
        val file = File(app.filesDir, "settings.preferences_pb")
        // Each DataStore gets its own scope, so the first can be shut down before a second opens
        // the same file.
        val scope1 = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        DefaultPreferencesManager(PreferenceDataStoreFactory.create(scope = scope1) { file }).saveLanguage("ja")
        scope1.coroutineContext.job.cancelAndJoin() // the file is free for another DataStore once its scope has ended
        val scope2 = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // getLanguage is a Flow; first() takes the stored value.
        assertEquals("ja", DefaultPreferencesManager(PreferenceDataStoreFactory.create(scope = scope2) { file }).getLanguage().first())
        scope2.cancel()

        // each instance is initialized the way storage startup does it, as after a restart
        val secureConfig = StorageConfig().secureConfig
        // Two separate instances, each initialized, so the value has to come from persistent
        // storage and not from the first object's memory.
        DefaultSecureStorage(app).apply { initialize(secureConfig) }.putString("pin", "1234")
        assertEquals("1234", DefaultSecureStorage(app).apply { initialize(secureConfig) }.getString("pin"))
    }

    @Test
    fun secureStorageStartsWithoutAKeystore() = runBlocking {
        // Removing the provider sends the core's secure storage down its no-keystore path; the
        // finally block reinstalls the fake so later tests have a keystore again.
        Security.removeProvider("AndroidKeyStore") // as the JVM has it: no Android keystore
        try {
            val core = storageCore()
            core.initialize(StorageConfig()) // what the storage start task does
            core.secure.putString("pin", "1234")
            assertEquals("1234", core.secure.getString("pin"))
            // kept in memory only: no plain-text preferences file holds it
            assertNull(app.getSharedPreferences("siya_fallback_storage", Context.MODE_PRIVATE).getString("pin", null))
        } finally {
            FakeAndroidKeyStore.install()
        }
    }

    @Test
    fun filesAreWrittenAndMeasured() = runBlocking {
        val files = DefaultFileManager(app)
        files.initialize(StorageConfig().fileConfig)
        // saveFile returns the path used by every later call. "hello" is five bytes, so both the
        // file size and the DOCUMENTS usage are 5.
        val path = files.saveFile("hello".toByteArray(), "a.txt", FileCategory.DOCUMENTS)
        assertEquals(5L, files.getFileSize(path))
        assertEquals("hello", String(files.getFileBytes(path)!!))
        assertEquals(5L, files.getStorageUsage().categoryUsage[FileCategory.DOCUMENTS])
        assertTrue(files.deleteFile(path))
        // After deletion the size reads as -1.
        assertEquals(-1L, files.getFileSize(path))
    }
}
