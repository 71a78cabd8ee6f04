/*
 * Startup task that initializes Firebase and then turns on Crashlytics and Analytics collection
 * with fixed environment tags. execute runs SDK initialization, Crashlytics setup and Analytics
 * setup in that order inside one try block. An exception in any step skips the remaining steps and
 * is only logged, so app startup continues.
 */
package com.landalix.android.startup

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.startup.StartupTask

/**
 * Firebase 启动任务
 *
 * 统一管理Firebase服务初始化：
 * - Firebase SDK 初始化
 * - Analytics 配置
 * - Crashlytics 配置
 */
class FirebaseStartupTask(
    private val context: Context,
    private val logger: Logger
) : StartupTask {

    override val name: String = "FirebaseStartup"
    override val priority: Int = 800
    /**
     * Declares no dependencies and does not block; the StartupTask runner decides what priority
     * and these flags mean for scheduling.
     */
    override val isBlocking: Boolean = false
    override val dependencies: List<String> = emptyList()

    override suspend fun execute() {
        try {
            // 初始化Firebase
            FirebaseApp.initializeApp(context)
            logger.d("Firebase initialized successfully")

            // 配置Crashlytics
            configureCrashlytics()

            // 配置Analytics
            configureAnalytics()

            logger.d("Firebase services configured")
        } catch (e: Exception) {
            logger.e("Failed to initialize Firebase", e)
            // Firebase初始化失败不应阻止应用启动
        }
    }

    /**
     * Default event parameters are attached to every Analytics event logged after this call.
     */
    private fun configureAnalytics() {
        val analytics = FirebaseAnalytics.getInstance(context)

        // 启用分析收集
        analytics.setAnalyticsCollectionEnabled(true)

        // 设置默认事件参数
        val params = Bundle().apply {
            putString("app_environment", "prod")
            putString("app_flavor", "prod")
        }
        analytics.setDefaultEventParameters(params)

        logger.d("Analytics configured")
    }

    /**
     * Uses the instance that exists once FirebaseApp is initialized, which is why execute calls
     * this only after initializeApp. The custom keys are attached to later crash reports.
     */
    private fun configureCrashlytics() {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // 启用崩溃收集
        crashlytics.isCrashlyticsCollectionEnabled = true

        // 设置自定义键值对
        crashlytics.setCustomKey("environment", "prod")
        crashlytics.setCustomKey("flavor", "prod")
        crashlytics.setCustomKey("version_code", 20260118.toString())

        logger.d("Crashlytics enabled for release build")
    }
}
