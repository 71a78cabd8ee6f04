package com.landalix.core.storage.api

/**
 * 数据库配置信息
 */
data class DatabaseConfig(
    val databaseName: String = "siya_database",
    val version: Int = 1,
    val enableWAL: Boolean = true,
    val enableForeignKeys: Boolean = true,
    val pageSize: Int = 4096,
    val cacheSize: Int = 2000,
    val busyTimeout: Long = 30000,
    val enableAutoVacuum: Boolean = true
)
