/*
 * Initializes StorageCore with the given config as a non-blocking task that waits for
 * LoggingSystem. Failures are logged and rethrown, so the manager records StorageSystem as failed
 * and skips any task depending on it.
 */
package com.landalix.core.common.impl.startup

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.startup.StartupTask
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.api.StorageCore

/**
 * 存储系统初始化任务
 */
class StorageStartupTask(
    private val storageCore: StorageCore,
    private val storageConfig: StorageConfig,
    private val logger: Logger
) : StartupTask {
    override val name = "StorageSystem"
    override val priority = 800 // 高优先级
    override val isBlocking = false // 非阻塞
    override val dependencies = listOf("LoggingSystem") // 依赖日志系统

    override suspend fun execute() {
        try {
            logger.d("开始初始化存储系统")
            // 初始化StorageCore
            storageCore.initialize(storageConfig)
        } catch (e: Exception) {
            logger.e(e, "存储系统初始化失败")
            throw e
        }
        try {
            // Reached only when initialize returned normally.
            logger.d("存储系统初始化成功")

        } catch (e: Exception) {
            logger.e(e, "存储系统初始化失败")
            throw e
        }
    }
}
