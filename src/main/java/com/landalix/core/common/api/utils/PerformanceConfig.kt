/*
 * Holds global performance settings as mutable fields of one process-wide object, along with three
 * presets that overwrite most of them at once. autoConfigurePerformance picks a preset from the
 * JVM heap limit and the CPU core count, and reset goes back to the balanced preset. No preset
 * touches networkRetryMaxDelay, imageCacheDiskSize or enableComposeOptimization, so those keep
 * whatever value they were last given.
 */
package com.landalix.core.common.api.utils

/**
 * 性能配置工具类
 * 用于调整应用的性能参数
 */
object PerformanceConfig {
    
    // 动画配置
    var enableInfiniteAnimations: Boolean = false // 默认关闭无限动画
    var enableBannerAutoScroll: Boolean = true // 启用轮播图自动滚动
    /**
     * Milliseconds, like the other Long delays and intervals in this object.
     */
    var bannerAutoScrollInterval: Long = 5000L // 轮播图滚动间隔(毫秒)
    
    // 网络配置
    var maxNetworkRetries: Int = 2 // 网络最大重试次数
    var networkRetryBaseDelay: Long = 2000L // 基础重试延迟2秒
    var networkRetryMaxDelay: Long = 10000L // 最大重试延迟10秒
    
    // 性能监控配置
    var enablePerformanceMonitoring: Boolean = false // 默认关闭性能监控
    var memoryMonitorInterval: Long = 30000L // 内存监控间隔30秒
    
    // 缓存配置
    var imageCacheMemorySize: Int = 50 // 图片内存缓存大小
    var imageCacheDiskSize: Int = 200 // 图片磁盘缓存大小
    
    // Compose性能配置
    var enableComposeOptimization: Boolean = true // 启用Compose优化
    var lazyListPrefetchCount: Int = 3 // LazyList预取数量
    
    /**
     * 应用平衡性能配置
     */
    fun applyBalancedMode() {
        // These values match the field initializers, so this preset restores the start-up value of
        // every field it sets.
        enableInfiniteAnimations = false
        enableBannerAutoScroll = true
        bannerAutoScrollInterval = 5000L
        maxNetworkRetries = 2
        networkRetryBaseDelay = 2000L
        enablePerformanceMonitoring = false
        memoryMonitorInterval = 30000L
        imageCacheMemorySize = 50
        lazyListPrefetchCount = 3
    }
    
    /**
     * 应用高性能配置（适合高端设备）
     */
    fun applyHighPerformanceMode() {
        enableInfiniteAnimations = true
        enableBannerAutoScroll = true
        bannerAutoScrollInterval = 3000L
        maxNetworkRetries = 3
        networkRetryBaseDelay = 1000L
        enablePerformanceMonitoring = true
        memoryMonitorInterval = 15000L
        imageCacheMemorySize = 100
        lazyListPrefetchCount = 5
    }
    
    /**
     * 应用低性能配置（适合低端设备）
     */
    fun applyLowPerformanceMode() {
        enableInfiniteAnimations = false
        enableBannerAutoScroll = false
        bannerAutoScrollInterval = 8000L
        maxNetworkRetries = 1
        networkRetryBaseDelay = 3000L
        enablePerformanceMonitoring = false
        memoryMonitorInterval = 60000L
        imageCacheMemorySize = 30
        lazyListPrefetchCount = 1
    }
    
    /**
     * 自动检测设备性能并应用合适的配置
     */
    fun autoConfigurePerformance() {
        val runtime = Runtime.getRuntime()
        // maxMemory is the heap ceiling in bytes, converted to MiB by the two divisions.
        val maxMemory = runtime.maxMemory() / 1024 / 1024
        val availableProcessors = runtime.availableProcessors()
        
        when {
            // This branch is checked first, so 8 cores with a 200 MiB heap counts as low-end. The
            // high branch needs more than 512 MiB and at least 8 cores, so exactly 512 MiB with 8
            // cores falls through to balanced.
            maxMemory < 256 || availableProcessors < 4 -> {
                // 低端设备
                applyLowPerformanceMode()
            }
            maxMemory > 512 && availableProcessors >= 8 -> {
                // 高端设备
                applyHighPerformanceMode()
            }
            else -> {
                // 中端设备
                applyBalancedMode()
            }
        }
    }
    
    /**
     * 重置为平衡配置
     */
    fun reset() {
        applyBalancedMode()
    }
}
