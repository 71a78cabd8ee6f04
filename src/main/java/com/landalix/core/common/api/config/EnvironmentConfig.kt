package com.landalix.core.common.api.config

/**
 * 环境配置管理器
 */
object EnvironmentConfig {
    
    /**
     * 获取当前环境
     */
    val currentEnvironment: Environment
        get() = Environment.DEV
    
    /**
     * 获取API基础URL
     */
    val apiBaseUrl: String
        get() = currentEnvironment.apiBaseUrl
    
    /**
     * 获取环境显示名称
     */
    val environmentDisplayName: String
        get() = currentEnvironment.displayName
    
    /**
     * 是否为开发环境
     */
    val isDevelopment: Boolean
        get() = currentEnvironment == Environment.DEV
    
    /**
     * 是否为生产环境
     */
    val isProduction: Boolean
        get() = currentEnvironment == Environment.PROD
    
    /**
     * 是否启用日志
     */
    val isLoggingEnabled: Boolean
        get() = currentEnvironment.enableLogging
    
    /**
     * 是否启用模拟数据
     */
    val isMockDataEnabled: Boolean
        get() = currentEnvironment.enableMockData
}
