/*
 * Runs registered startup tasks once, highest priority first. Blocking tasks run one after another
 * in the caller's coroutine. The rest then run concurrently on the IO dispatcher, and execute
 * returns only after all of them finish. Before running, each task waits until every named
 * dependency has an outcome in taskResults, the map that all runs share; a failed dependency marks
 * the dependent as failed without running it. Register tasks before execute, since the list is
 * read when it starts.
 */
package com.landalix.core.common.impl.startup

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.startup.StartupManager
import com.landalix.core.common.api.startup.StartupTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers

@Singleton
class DefaultStartupManager @Inject constructor(
    private val logger: Logger
) : StartupManager {
    private val tasks = mutableListOf<StartupTask>()
    /**
     * Maps each task name to its outcome: true once execute returns, false if it threw or a
     * dependency failed, and absent while pending. Tasks with the same name share one entry.
     */
    private val taskResults = ConcurrentHashMap<String, Boolean>()
    private val initialized = AtomicBoolean(false)

    override fun registerTask(task: StartupTask) {
        // Registration may come from several threads, and the list itself is a plain mutable list,
        // so this lock guards it.
        synchronized(tasks) {
            tasks.add(task)
            logger.d("注册启动任务: ${task.name}, 优先级: ${task.priority}, 阻塞: ${task.isBlocking}")
        }
    }

    override suspend fun execute() = coroutineScope {
        // getAndSet lets only the first call run the tasks; later or concurrent calls log a
        // warning and return at once.
        if (initialized.getAndSet(true)) {
            logger.w("StartupManager已经初始化过了")
            return@coroutineScope
        }

        val start = System.currentTimeMillis()
        logger.i("开始执行启动任务，任务总数: ${tasks.size}")

        // 按优先级排序
        val sortedTasks = tasks.sortedByDescending { it.priority }

        // 按是否阻塞分组
        val (blockingTasks, nonBlockingTasks) = sortedTasks.partition { it.isBlocking }

        // 先执行阻塞任务
        for (task in blockingTasks) {
            // Each blocking task finishes before the next starts. For example, LoggingSystem at
            // priority 1000 completes before any non-blocking task is launched.
            executeTaskWithDependencies(task)
        }

        // 再执行非阻塞任务
        val deferredResults = nonBlockingTasks.map { task ->
            async(Dispatchers.IO) {
                executeTaskWithDependencies(task)
            }
        }

        // Waits for every non-blocking task, so the total time covers them all.
        deferredResults.awaitAll()

        val totalTime = System.currentTimeMillis() - start
        logger.i("所有启动任务执行完成，总耗时: ${totalTime}ms")
    }

    private suspend fun executeTaskWithDependencies(task: StartupTask) {
        // 等待依赖任务成功完成
        for (dep in task.dependencies) {
            // Polls every 10 ms until the dependency has finished. A dependency that failed is
            // never met, so this task is recorded as failed without running.
            while (taskResults[dep] == null) {
                delay(10)
            }
            if (taskResults[dep] == false) {
                logger.w("依赖任务失败，跳过任务: ${task.name} (依赖: $dep)")
                taskResults[task.name] = false
                return
            }
        }

        val start = System.currentTimeMillis()
        try {
            logger.d("开始执行任务: ${task.name}")
            task.execute()
            // Recording success here is what releases any task polling for this name.
            taskResults[task.name] = true
            val elapsed = System.currentTimeMillis() - start
            logger.d("任务完成: ${task.name}, 耗时: ${elapsed}ms")
        } catch (e: Exception) {
            logger.e(e, "任务执行失败: ${task.name}")
            taskResults[task.name] = false
        }
    }

    override fun isInitialized(): Boolean = initialized.get()
}
