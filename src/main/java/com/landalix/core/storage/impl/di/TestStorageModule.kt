/*
 * Supplies storage settings and a coroutine scope to the Hilt singleton graph for tests. Both are
 * marked @Singleton, so each is built once and shared by every class that injects it. The config
 * sets the database name to ":memory:" and switches off WAL, eviction, background migration,
 * encryption and background maintenance. Capacities are small (a 4096 KB database cache, 10 MB hot
 * storage, 5 MB and 10 MB cache tiers) and timeouts are short. The scope's SupervisorJob is never
 * cancelled here, so it lasts as long as the component.
 */
package com.landalix.core.storage.impl.di

import com.landalix.core.storage.api.CacheConfig
import com.landalix.core.storage.api.DatabaseConfig
import com.landalix.core.storage.api.FileConfig
import com.landalix.core.storage.api.SecureConfig
import com.landalix.core.storage.api.StorageConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.time.Duration.Companion.minutes

/**
 * 测试用的 Storage 模块
 *
 * 使用内存数据库和测试目录。
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TestStorageModule {
    companion object {
        /**
         * 提供测试用的 StorageConfig
         *
         * - 数据库：使用内存数据库
         * - 文件：使用测试目录
         * - 缓存：使用较小的容量
         */
        @Provides
        @Singleton
        fun provideTestStorageConfig(): StorageConfig =
            StorageConfig(
                database =
                    DatabaseConfig(
                        databaseName = ":memory:", // 内存数据库
                        version = 1,
                        enableWal = false, // 内存数据库不需要 WAL
                        enableForeignKey = true,
                        cacheSizeKB = 4096, // 4MB 缓存（测试环境较小）
                        queryTimeoutMs = 100, // 快速失败，便于测试
                        migrationDelayMs = 1000L,
                        allowDestructiveMigration = false,
                    ),
                file =
                    FileConfig(
                        baseDir = "test_files", // 测试目录
                        hotStorageMaxSize = 10 * 1024 * 1024L, // 10MB（测试环境较小）
                        evictionEnabled = false, // 测试中禁用驱逐
                        hotStorageThreshold = 50,
                        backgroundMigrationEnabled = false, // 测试中禁用后台迁移
                        100,
                        1,
                    ),
                cache =
                    CacheConfig(
                        l1MaxSizeBytes = 5 * 1024 * 1024L, // 5MB L1 缓存（测试环境较小）
                        l2MaxSizeBytes = 10 * 1024 * 1024L, // 10MB L2 缓存
                        l1TtlMs = 5.minutes,
                        l2TtlMs = 1.minutes, // 较短的 TTL，便于测试过期逻辑
                        encryptionEnabled = false, // 测试中禁用加密
                        backgroundMaintenanceEnabled = false, // 测试中禁用后台维护
                    ),
                secure =
                    SecureConfig(
                        keyAlias = "test_secure_key", // 使用不同的别名避免与生产环境冲突
                        useStrongBox = false,
                        requireUnlockedDevice = false,
                        transformation = "AES/GCM/NoPadding",
                        keySize = 256,
                    ),
                true,
                false,
            )

        /**
         * 提供测试用的协程作用域
         */
        @Provides
        @Singleton
        @StorageScope
        fun provideTestStorageCoroutineScope(): CoroutineScope =
            CoroutineScope(
                SupervisorJob() + Dispatchers.Unconfined,
            )
    }
}
