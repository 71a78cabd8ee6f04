/*
 * Defines the fixed set of deployment environments, pairing each display name and API base URL
 * with logging and mock-data switches, and maps build-variant or environment names onto them.
 * Every entry has mock data off, and only PROD turns logging off.
 */
package com.landalix.core.common.api.config

/**
 * 环境配置枚举
 */
enum class Environment(
    val displayName: String,
    val apiBaseUrl: String,
    val enableLogging: Boolean,
    val enableMockData: Boolean
) {
    /**
     * DEV and TEST share one base URL and identical flags, so they differ only in display name.
     */
    DEV(
        displayName = "开发环境",
        apiBaseUrl = "https://api-test.example/api/",
        enableLogging = true,
        enableMockData = false
    ),
    
    TEST(
        displayName = "测试环境",
        apiBaseUrl = "https://api-test.example/api/",
        enableLogging = true,
        enableMockData = false
    ),
    
    STAGING(
        displayName = "预发布环境",
        apiBaseUrl = "https://uat-api.example/api/",
        enableLogging = true,
        enableMockData = false
    ),
    
    PROD(
        displayName = "生产环境",
        apiBaseUrl = "https://api.example/api/",
        enableLogging = false,
        enableMockData = false
    );
    
    companion object {
        /**
         * 根据环境或构建变体名称获取环境
         */
        fun fromName(name: String): Environment {
            // Matching ignores case, so "Release" gives PROD; any unrecognized or empty name falls
            // back to DEV.
            return when (name.lowercase()) {
                "debug" -> DEV
                "release" -> PROD
                "staging" -> STAGING
                "test" -> TEST
                "dev" -> DEV
                "prod" -> PROD
                else -> DEV
            }
        }
    }
}
