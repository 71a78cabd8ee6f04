/*
 * Checks two logging paths on top of Timber. ConfigurableLogger filters by a minimum level, and in
 * production mode by keywords, before anything reaches Timber, which the test watches through a
 * capturing tree. ReleaseTree sends only errors and warnings that are not expected ones to a
 * RemoteLogger, with secrets masked. Its reports arrive off the test thread, so that test polls
 * for them. Trees are uprooted after each test.
 */
package com.landalix.core.common.impl

import android.app.Application
import android.util.Log
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.logging.LogEntry
import com.landalix.core.common.api.logging.LogLevel
import com.landalix.core.common.api.logging.RemoteLogger
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.DefaultLogger
import com.landalix.core.common.impl.logging.ReleaseTree
import com.landalix.core.testing.WAIT_MS
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LoggingTest {
    /**
     * Holds the priority and message of each line that reaches Timber; for example, a warning is
     * recorded as "5 disk low", since Log.WARN is 5.
     */
    private val lines = CopyOnWriteArrayList<String>()
    private val capture = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            lines += "$priority $message"
        }
    }

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun levelFloorAndProductionKeywordsFilterBeforeTimber() {
        Timber.plant(capture)
        val logger = ConfigurableLogger(DefaultLogger())
        logger.setMinLogLevel(LogLevel.WARN)
        logger.d("debug line")
        logger.w("disk low")
        assertEquals(listOf("${Log.WARN} disk low"), lines)

        lines.clear()
        logger.setProductionMode(true) // raises the floor to WARN again
        // Lowering the floor admits debug lines again, but production mode still drops lines that
        // contain CacheManager: "CacheManager hit" is dropped, "cache hit" passes, and the error
        // line passes even though it contains CacheManager.
        logger.setMinLogLevel(LogLevel.DEBUG)
        logger.d("CacheManager hit")
        logger.d("cache hit")
        logger.e("CacheManager failed")
        assertEquals(listOf("${Log.DEBUG} cache hit", "${Log.ERROR} CacheManager failed"), lines)
    }

    @Test
    fun releaseTreeReportsErrorsAndUnexpectedWarningsOnly() {
        val reported = CopyOnWriteArrayList<String>()
        val remote = object : RemoteLogger {
            override suspend fun log(level: LogLevel, tag: String?, message: String, throwable: Throwable?, metadata: Map<String, Any>) {
                reported += "${level.name} $message"
            }
            override suspend fun logBatch(logs: List<LogEntry>) {}
            override suspend fun reportCrash(throwable: Throwable, message: String) {}
        }
        Timber.plant(ReleaseTree(remote))
        Timber.d("debug")
        // "Skipping refresh" counts as an expected warning and is not reported, while "disk low"
        // is; the debug line is never reported.
        Timber.w("Skipping refresh")
        Timber.w("disk low")
        Timber.e("token=abc failed")
        // The loop waits up to WAIT_MS for two reports, then sleeps 100 ms more, so that any extra
        // report would still show up in the set.
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (reported.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        Thread.sleep(100)
        // The error's token=abc reaches the remote logger masked as "token: ***REDACTED***", the
        // same form that LogSanitizer gives.
        assertEquals(setOf("WARN disk low", "ERROR token: ***REDACTED*** failed"), reported.toSet())
    }
}
