/*
 * Binds UserDataMigrationService to UserDataMigrationServiceImpl in the application-wide
 * component, so every injection point shares one cached instance for the life of the app.
 */
package com.landalix.core.common.impl.di

import com.landalix.core.common.api.migration.UserDataMigrationService
import com.landalix.core.common.impl.migration.UserDataMigrationServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for user data migration services.
 * Provides migration-related service implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class MigrationModule {
    
    @Binds
    @Singleton
    abstract fun bindUserDataMigrationService(
        impl: UserDataMigrationServiceImpl
    ): UserDataMigrationService
}
