/*
 * Wires the storage layer into the app-wide Hilt singleton component by binding each storage
 * interface to its default implementation, so every injection site shares one instance. The
 * companion supplies what cannot be bound directly: a background coroutine scope, the metrics
 * object, and a StorageConfig. StorageConfig is assembled once from two device traits, the OS
 * build type and the system low-RAM flag. The private helpers only feed provideStorageConfig and
 * are not exposed to the graph.
 */
package com.landalix.core.storage.impl.di

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.landalix.core.common.api.sync.SyncStateStorage
import com.landalix.core.storage.api.CacheConfig
import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.CacheSerializer
import com.landalix.core.storage.api.DatabaseConfig
import com.landalix.core.storage.api.DatabaseManager
import com.landalix.core.storage.api.FileConfig
import com.landalix.core.storage.api.FileManager
import com.landalix.core.storage.api.PreferencesManager
import com.landalix.core.storage.api.SecureConfig
import com.landalix.core.storage.api.SecureStorage
import com.landalix.core.storage.api.StorageConfig
import com.landalix.core.storage.api.StorageCore
import com.landalix.core.storage.api.StorageFirebaseIntegration
import com.landalix.core.storage.api.StorageMetrics
import com.landalix.core.storage.impl.DefaultStorageCore
import com.landalix.core.storage.impl.DefaultStorageMetrics
import com.landalix.core.storage.impl.cache.DefaultCacheManager
import com.landalix.core.storage.impl.cache.DefaultCacheSerializer
import com.landalix.core.storage.impl.database.DefaultDatabaseManager
import com.landalix.core.storage.impl.file.DefaultFileManager
import com.landalix.core.storage.impl.firebase.DefaultStorageFirebaseIntegration
import com.landalix.core.storage.impl.preferences.DefaultPreferencesManager
import com.landalix.core.storage.impl.secure.DefaultSecureStorage
import com.landalix.core.storage.impl.sync.DefaultSyncStateStorage
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
abstract class StorageModule {
    
    /**
     * Binds generates no factory body: requests for StorageCore are met by DefaultStorageCore's
     * injectable constructor, and Singleton keeps one instance for the component's lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindStorageCore(impl: DefaultStorageCore): StorageCore
    
    @Binds
    @Singleton
    abstract fun bindPreferencesManager(impl: DefaultPreferencesManager): PreferencesManager

    @Binds
    @Singleton
    abstract fun bindDatabaseManager(impl: DefaultDatabaseManager): DatabaseManager

    @Binds
    @Singleton
    abstract fun bindFileManager(impl: DefaultFileManager): FileManager

    @Binds
    @Singleton
    abstract fun bindStorageFirebaseIntegration(impl: DefaultStorageFirebaseIntegration): StorageFirebaseIntegration
    
    @Binds
    @Singleton
    abstract fun bindCacheManager(impl: DefaultCacheManager): CacheManager
    
    @Binds
    @Singleton
    abstract fun bindCacheSerializer(impl: DefaultCacheSerializer): CacheSerializer
    
    @Binds
    @Singleton
    abstract fun bindSecureStorage(impl: DefaultSecureStorage): SecureStorage
    
    /**
     * The interface comes from the common sync package while the DataStore-backed implementation
     * lives here, so consumers depend only on the interface.
     */
    @Binds
    @Singleton
    abstract fun bindSyncStateStorage(impl: DefaultSyncStateStorage): SyncStateStorage
    
    companion object {
        /**
         * The StorageScope qualifier means this scope is injected only where that qualifier is
         * requested, not for an unqualified CoroutineScope.
         */
        @Singleton
        @StorageScope
        @Provides
        fun provideStorageCoroutineScope(): CoroutineScope {
            // SupervisorJob keeps one failed child coroutine from cancelling the scope and its
            // other children, and Dispatchers.IO runs them on the pool meant for blocking disk and
            // database work.
            return CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
        
        @Provides
        @Singleton
        fun provideStorageConfig(
            @ApplicationContext context: Context
        ): StorageConfig {
            // Build.TYPE describes the device's system image, not this app's build. A debug build
            // of the app on a phone with a "user" image therefore gets false here.
            val isDebugBuild = Build.TYPE == "userdebug" || Build.TYPE == "eng"
            // Read once, because the resulting config is a singleton; the flag picks the cache
            // sizes and cleanup interval below.
            val isLowMemoryDevice = isLowMemoryDevice(context)
            
            return StorageConfig(
                databaseConfig = provideDatabaseConfig(isDebugBuild),
                fileConfig = provideFileConfig(isLowMemoryDevice),
                cacheConfig = provideCacheConfig(isLowMemoryDevice),
                secureConfig = provideSecureConfig(),
                enableDebugLogging = isDebugBuild,
                enablePerformanceMonitoring = true
            )
        }
        
        private fun isLowMemoryDevice(context: Context): Boolean {
            // isLowRamDevice is the system's fixed low-RAM classification of the device, not a
            // reading of memory currently free.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return activityManager.isLowRamDevice
        }
        
        private fun provideDatabaseConfig(isDebugBuild: Boolean): DatabaseConfig {
            return DatabaseConfig(
                databaseName = "siya_database",
                version = 1,
                enableWAL = true,
                enableForeignKeys = true,
                cacheSize = 1024 * 4,
                busyTimeout = 30000L
            )
        }
        
        private fun provideFileConfig(isLowMemoryDevice: Boolean): FileConfig {
            val maxCacheSize = if (isLowMemoryDevice) 50L * 1024 * 1024 else 100L * 1024 * 1024
            val maxConcurrentOperations = if (isLowMemoryDevice) 150 else 200
            val cleanupThreshold = if (isLowMemoryDevice) 70 else 80
            
            return FileConfig(
                baseDirectory = "siya_files",
                cleanupOlderThanDays = 30
            )
        }
        
        private fun provideCacheConfig(isLowMemoryDevice: Boolean): CacheConfig {
            // Worked values: on low-RAM devices memory is 20L * 1024 * 1024 = 20,971,520 and disk
            // is 104,857,600; on others they are 52,428,800 and 209,715,200.
            val maxSize = if (isLowMemoryDevice) 20L * 1024 * 1024 else 50L * 1024 * 1024
            val maxDiskSize = if (isLowMemoryDevice) 100L * 1024 * 1024 else 200L * 1024 * 1024
            // The TTL is one hour on every device; only the cleanup interval drops to 30 minutes
            // on low-RAM devices.
            val expiration = 1.hours
            val cleanupInterval = if (isLowMemoryDevice) 30.minutes else 1.hours
            
            return CacheConfig(
                memoryMaxSize = maxSize,
                diskMaxSize = maxDiskSize,
                defaultTtl = expiration,
                cleanupInterval = cleanupInterval,
                enableCompression = true,
                enableEncryption = false
            )
        }

        private fun provideSecureConfig(): SecureConfig {
            // GCM is an authenticated AES mode that works without padding, and keySize 256 selects
            // a 256-bit AES key.
            return SecureConfig(
                keyAlias = "siya_secure_key",
                enableBiometricAuth = true,
                encryptionAlgorithm = "AES/GCM/NoPadding",
                keySize = 256
            )
        }
        
        @Provides
        @Singleton
        fun provideStorageMetrics(): StorageMetrics {
            // Built by a plain constructor call, so DefaultStorageMetrics receives nothing from
            // the graph; Singleton still makes it one shared instance.
            return DefaultStorageMetrics()
        }
    }
}
