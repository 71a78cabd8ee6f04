package com.landalix.core.common.impl.startup

import I0.c_2
import I0.k_2
import J0.E_2
import android.content.Context
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.startup.StartupTask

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
            val configuration = c_2(k_2())
            E_2.N(context, configuration)
            logger.d("WorkManager手动初始化成功")
        } catch (e: Exception) {
            // 如果已经初始化，忽略异常
            if (e.message?.contains("already initialized") == true) {
                logger.d("WorkManager已经初始化")
            } else {
                logger.e(e, "WorkManager初始化失败")
            }
        }
    }
}
