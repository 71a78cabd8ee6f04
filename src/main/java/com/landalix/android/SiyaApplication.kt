/*
 * Runs the app's startup sequence. onCreate first configures the Facebook SDK synchronously, then
 * launches a coroutine that registers the logging, storage and language startup tasks with
 * startupManager and executes them on the IO dispatcher. Back on the main thread it installs the
 * global logger, applies performance settings, starts session restore, and starts the deferred
 * Firebase and WorkManager setup. These last three run as separate coroutines in applicationScope,
 * whose SupervisorJob keeps one failing child from cancelling the others. Two boolean flags keep
 * Firebase and WorkManager from being set up again after a successful run.
 */
package com.landalix.android

import android.app.Application
import com.facebook.FacebookSdk
import com.landalix.android.startup.FirebaseStartupTask
import com.landalix.android.startup.LanguageStartupTask
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.session.SessionManager
import com.landalix.core.common.api.startup.StartupManager
import com.landalix.core.common.api.utils.PerformanceConfig
import com.landalix.core.common.api.utils.PerformanceMonitor
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.ReleaseTree
import com.landalix.core.common.impl.startup.LoggingStartupTask
import com.landalix.core.common.impl.startup.StorageStartupTask
import com.landalix.core.common.impl.startup.WorkManagerStartupTask
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.api.StorageCore
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The class extends the generated Hilt_SiyaApplication, which injects the lateinit fields below
 * during its onCreate. Every injected field may therefore be read only after super.onCreate() has
 * returned.
 */
@HiltAndroidApp(Application::class)
class SiyaApplication : Hilt_SiyaApplication() {

    @Inject
    lateinit var startupManager: StartupManager

    @Inject
    lateinit var storageCore: StorageCore

    @Inject
    lateinit var storageConfig: StorageConfig

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var userCenter: UserCenter

    @Inject
    lateinit var releaseTree: ReleaseTree
    
    /**
     * This single instance is passed to each startup task that takes a logger, installed as the
     * GlobalLogger, and called directly by onLowMemory.
     */
    @Inject
    lateinit var logger: Logger  // 注入本地Logger

    // 应用级别的协程作用域
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 标记Firebase和WorkManager是否已初始化
    private var isFirebaseInitialized = false
    /**
     * Both flags are read before a launch and written inside coroutines on Dispatchers.Main. Each
     * is set only after its task's execute() returns without throwing, so a failed attempt leaves
     * it false and a later call tries again.
     */
    private var isWorkManagerInitialized = false

    // Facebook SDK初始化 - 在onCreate中最先执行
    private fun initializeFacebookSdkEarly() {
        // Any exception thrown while configuring the SDK is logged and swallowed, so onCreate
        // still goes on to schedule the startup tasks.
        try {
            // 未初始化时手动初始化Facebook SDK
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(applicationContext)
                timber.log.Timber.d("Facebook SDK manually initialized as fallback")
            }
            
            // 禁用事件自动记录和广告ID收集
            FacebookSdk.setAutoLogAppEventsEnabled(false)
            // Both switches are applied whether the SDK was initialized here or earlier.
            FacebookSdk.setAdvertiserIDCollectionEnabled(false)
            
            // 验证初始化
            if (FacebookSdk.isInitialized()) {
                timber.log.Timber.d("Facebook SDK is initialized and ready")
            } else {
                timber.log.Timber.e("Facebook SDK is not initialized - this should not happen")
            }
        } catch (e: Exception) {
            // 如果配置失败，记录错误但不要崩溃
            timber.log.Timber.e(e, "Facebook SDK configuration error")
        }
    }

    // 初始化性能配置
    private fun initializePerformanceConfig() {
        // 自动检测设备性能并选择合适的配置模式
        PerformanceConfig.autoConfigurePerformance()
        
        // 设置为平衡模式
        PerformanceConfig.applyBalancedMode()
        
        // 关闭性能监控
        PerformanceMonitor.isEnabled = false
        
        // Both config calls have run by this point. The logged values are the ones left after
        // applyBalancedMode, which runs last.
        logger.d("性能配置初始化: 无限动画=${PerformanceConfig.enableInfiniteAnimations}, " +
                "Banner自动滚动=${PerformanceConfig.enableBannerAutoScroll}, " +
                "网络重试=${PerformanceConfig.maxNetworkRetries}")
    }

    /**
     * Try to restore the last session on app startup
     * This should only be called after LoggingStartupTask, StorageStartupTask, 
     * and LanguageStartupTask have completed
     */
    private fun tryRestoreLastSession() {
        // This coroutine runs in applicationScope, so the caller does not wait for it. Any
        // exception is caught inside, and the SupervisorJob would keep a failure from cancelling
        // sibling jobs.
        applicationScope.launch {
            try {
                // 尝试恢复会话 - 不要求必须恢复成功
                val restored = sessionManager.tryRestoreLastSession()
                // A false result is the normal logged-out path. The coroutine simply ends, and
                // userCenter.loadUserData is never called.
                if (!restored) {
                    logger.d("ℹ️ No valid session to restore, user needs to login")
                    return@launch  // 继续正常运行，即使没有会话
                }
                logger.d("✅ Session restored successfully")
                
                // 会话恢复后加载用户数据
                userCenter.loadUserData()
                logger.d("✅ User data loaded")
            } catch (e: Exception) {
                // 不要让会话恢复失败导致崩溃
                logger.e(e, "❌ Failed to restore session")
            }
        }
    }
    
    /**
     * 延迟初始化Firebase，已初始化时直接返回
     */
    fun initializeFirebaseIfNeeded() {
        // The check happens on the caller's thread before anything is launched. The launched work
        // then runs on Dispatchers.Main through applicationScope.
        if (isFirebaseInitialized) return
        
        applicationScope.launch {
            try {
                val firebaseTask = FirebaseStartupTask(
                    this@SiyaApplication,
                    logger
                )
                firebaseTask.execute()
                // The flag is set only after execute() has completed successfully.
                isFirebaseInitialized = true
                logger.d("Firebase延迟初始化完成")
            } catch (e: Exception) {
                logger.e("Firebase延迟初始化失败", e)
            }
        }
    }
    
    /**
     * 延迟初始化WorkManager，已初始化时直接返回
     */
    fun initializeWorkManagerIfNeeded() {
        if (isWorkManagerInitialized) return
        
        // This follows the same pattern as the Firebase setup, with its own flag and its own error
        // handling.
        applicationScope.launch {
            try {
                val workManagerTask = WorkManagerStartupTask(
                    this@SiyaApplication,
                    logger
                )
                workManagerTask.execute()
                isWorkManagerInitialized = true
                logger.d("WorkManager延迟初始化完成")
            } catch (e: Exception) {
                logger.e("WorkManager延迟初始化失败", e)
            }
        }
    }

    /**
     * super.onCreate() must come first, because it performs the Hilt injection that every later
     * step relies on.
     */
    override fun onCreate() {
        super.onCreate()
        
        // 首先初始化Facebook SDK
        initializeFacebookSdkEarly()

        // 先完成必要的初始化，然后立即恢复会话
        GlobalScope.launch(Dispatchers.Main) {
            // This coroutine runs in GlobalScope rather than applicationScope. Its errors are
            // caught here and reported through Timber, since the GlobalLogger may not be installed
            // yet when a failure happens.
            try {
                // 在IO线程注册并执行启动任务
                withContext(Dispatchers.IO) {
                    // The three tasks are registered in the listed order, and execute() is called
                    // once, after all of them are registered.
                    with(startupManager) {
                        // 1. Logging
                        registerTask(LoggingStartupTask(this@SiyaApplication, releaseTree, debugMode = false))
                        
                        // 2. Storage
                        registerTask(StorageStartupTask(storageCore, storageConfig, logger))
                        
                        // 3. Language 用于本地化
                        registerTask(LanguageStartupTask(this@SiyaApplication, localeManager, logger))
                        
                        // Firebase和WorkManager由initializeFirebaseIfNeeded和initializeWorkManagerIfNeeded延迟初始化
                        
                        // 执行这些必要任务
                        execute()
                    }
                }

                // 在主线程完成剩余初始化
                withContext(Dispatchers.Main) {
                    // 初始化全局Logger
                    if (::logger.isInitialized) {
                        // The GlobalLogger is installed only after the IO block, which includes
                        // LoggingStartupTask, has returned. If the logger is a ConfigurableLogger,
                        // it is then switched to production mode.
                        GlobalLogger.initialize(logger)
                        // 可配置Logger开启生产模式
                        if (logger is ConfigurableLogger) {
                            (logger as ConfigurableLogger).setProductionMode(true)
                        }
                    }
                    
                    // 初始化性能配置
                    initializePerformanceConfig()
                    
                    // The next three calls each launch their own coroutine and return at once.
                    // They start in this order on the main thread but do not wait for one another.
                    logger.d("SiyaApplication初始化完成")
                    
                    // 立即尝试恢复会话
                    tryRestoreLastSession()

                    initializeFirebaseIfNeeded()
                    initializeWorkManagerIfNeeded()
                }
            } catch (e: Exception) {
                // 启动出错时只记录错误，不让应用崩溃
                Timber.e(e, "应用启动失败")
            }
        }
    }
    
    /**
     * 低内存时的处理
     */
    override fun onLowMemory() {
        // The low-performance mode set here lasts until something applies another mode. If this
        // callback fires before the startup coroutine reaches initializePerformanceConfig, that
        // later call applies balanced mode again.
        super.onLowMemory()
        
        // 切换到低性能模式
        PerformanceConfig.applyLowPerformanceMode()
        
        logger.w("检测到低内存，切换到低性能模式")
    }
}
