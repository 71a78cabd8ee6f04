/*
 * Checks the order in which DefaultStartupManager runs registered tasks and how a failure spreads.
 * Each fake task appends its name to a shared list when executed, and the test compares that list
 * with the expected run order. Blocking tasks are expected first, by descending priority, then
 * non-blocking ones. A task whose dependency threw is not run at all.
 */
package com.landalix.core.common.impl

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.landalix.core.common.api.startup.StartupTask
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.DefaultLogger
import com.landalix.core.common.impl.startup.DefaultStartupManager
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StartupManagerTest {
    /**
     * A synchronized wrapper, so appends from tasks on different threads do not interleave; this
     * list is the only record of what ran.
     */
    private val ran = Collections.synchronizedList(mutableListOf<String>())

    private fun task(taskName: String, taskPriority: Int, blocking: Boolean, deps: List<String> = emptyList(), fail: Boolean = false) =
        object : StartupTask {
            override val name = taskName
            override val priority = taskPriority
            override val isBlocking = blocking
            override val dependencies = deps
            override suspend fun execute() {
                // The name is recorded before the throw, so a failing task still shows up as run.
                ran += taskName
                if (fail) throw IllegalStateException("$taskName failed")
            }
        }

    @Test
    fun blockingTasksRunFirstByPriorityAndAFailureSkipsOnlyItsDependents() = runBlocking {
        val manager = DefaultStartupManager(ConfigurableLogger(DefaultLogger()))
        manager.registerTask(task("Language", 500, false, listOf("Logging")))
        manager.registerTask(task("Storage", 800, true, listOf("Logging"), fail = true))
        manager.registerTask(task("Logging", 1000, true))
        manager.registerTask(task("Sync", 100, false, listOf("Storage")))

        manager.execute()

        // Trace: Logging (blocking, 1000) runs first, then Storage (blocking, 800), which throws.
        // Non-blocking Language (500) runs because its dependency Logging succeeded. Sync is
        // absent because its only dependency, Storage, failed. Registering Language first has no
        // effect on the order.
        assertEquals(listOf("Logging", "Storage", "Language"), ran)
        // The manager reports itself initialized even though one task failed.
        assertTrue(manager.isInitialized())
        manager.execute() // a second call runs nothing
        assertEquals(3, ran.size)
    }
}
