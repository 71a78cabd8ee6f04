/*
 * Startup task that initializes the app's locale handling and logs the resulting current locale.
 * It initializes only when the injected LocaleManager is a DefaultLocaleManager; any other
 * implementation just passes through the log lines. Failures are logged and rethrown, so the
 * startup runner sees the error.
 */
package com.landalix.android.startup

import android.app.Application
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.startup.StartupTask
import com.landalix.core.common.impl.locale.DefaultLocaleManager

/**
 * 语言启动任务
 *
 * 负责初始化应用的语言设置
 */
class LanguageStartupTask(
    private val application: Application,
    private val localeManager: LocaleManager,
    private val logger: Logger
) : StartupTask {
    override val name = "LanguageSystem"
    override val priority = 500 // 中等优先级
    override val isBlocking = false // 非关键任务，不阻塞启动
    /**
     * Refers to another task by its name value.
     */
    override val dependencies = listOf("LoggingSystem") // 依赖日志系统

    override suspend fun execute() {
        try {
            logger.d("开始初始化语言管理器")

            // 初始化LocaleManager
            if (localeManager is DefaultLocaleManager) {
                // The type check smart-casts localeManager, giving access to initialize.
                localeManager.initialize()
                logger.d("LocaleManager初始化成功，当前语言: ${localeManager.getCurrentLocale()}")
            }

            logger.d("语言系统初始化完成")
        } catch (e: Exception) {
            logger.e(e, "语言管理器初始化失败")
            throw e // 语言管理器初始化失败应该影响应用启动
        }
    }
}
