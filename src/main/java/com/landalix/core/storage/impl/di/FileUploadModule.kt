/*
 * Registers file-upload bindings in the app-wide Hilt singleton component. Requests for
 * FileUploadService get one shared DefaultFileUploadService. UploadCacheManager is built once
 * around whichever CacheManager the graph binds.
 */
package com.landalix.core.storage.impl.di

import com.landalix.core.storage.api.CacheManager
import com.landalix.core.storage.api.FileUploadService
import com.landalix.core.storage.impl.upload.DefaultFileUploadService
import com.landalix.core.storage.impl.upload.cache.UploadCacheManager
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class FileUploadModule {
    @Binds
    @Singleton
    abstract fun bindFileUploadService(defaultFileUploadService: DefaultFileUploadService): FileUploadService

    companion object {
        /**
         * Declared in the companion so Dagger can call it without an instance of this abstract
         * module.
         */
        @Provides
        @Singleton
        fun provideUploadCacheManager(cacheManager: CacheManager): UploadCacheManager {
            return UploadCacheManager(cacheManager)
        }
    }
}
