/*
 * Plants the Timber tree that fits the build. Debug mode gets a debug tree whose tags carry class,
 * method and line; otherwise the supplied release tree is planted, or nothing if it is null.
 * Highest priority and blocking execution make this run before the other startup tasks.
 */
package com.landalix.core.common.impl.startup

import android.app.Application
import com.landalix.core.common.api.startup.StartupTask
import timber.log.Timber

/**
 * 日志系统初始化任务
 */
class LoggingStartupTask(
    private val application: Application,
    private val releaseTree: Timber.Tree?,
    private val debugMode: Boolean
) : StartupTask {
    override val name = "LoggingSystem"
    override val priority = 1000 // 最高优先级，其他功能依赖
    override val isBlocking = true // 阻塞执行
    override val dependencies = emptyList<String>()

    override suspend fun execute() {
        // 配置Timber
        if (debugMode) {
            // 标签包含类名、方法名和行号
            Timber.plant(object : Timber.DebugTree() {
                override fun createStackElementTag(element: StackTraceElement): String {
                    val className = element.className
                    return "${className.substringAfterLast('.', className)}#${element.methodName}:${element.lineNumber}"
                }

                override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                    super.log(priority, "Siya-$tag", message, t)
                }
            })
            Timber.d("Timber日志系统初始化完成")
        } else {
            releaseTree?.let { Timber.plant(it) }
        }
    }
}
