/*
 * Initializes WorkManager by hand with a default Configuration, as a low-priority, non-blocking
 * task that waits for LoggingSystem.
 */
package com.landalix.core.common.impl.startup

import android.content.Context
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.startup.StartupTask
import androidx.work.Configuration
import androidx.work.WorkManager

/**
 * WorkManager初始化任务
 */
class WorkManagerStartupTask(
    private val context: Context,
    private val logger: Logger
) : StartupTask {
    override val name = "WorkManager"
    override val priority = 200 // 低优先级
    override val isBlocking = false // 非阻塞
    override val dependencies = listOf("LoggingSystem") // 依赖日志系统

    override suspend fun execute() {
        try {
            // 手动初始化WorkManager
            val configuration = Configuration.Builder().build()
            WorkManager.initialize(context, configuration)
            logger.d("WorkManager手动初始化成功")
        } catch (e: Exception) {
            // 如果已经初始化，忽略异常
            if (e.message?.contains("already initialized") == true) {
                logger.d("WorkManager已经初始化")
            } else {
                logger.e(e, "WorkManager初始化失败")
                throw e
            }
        }
    }
}
