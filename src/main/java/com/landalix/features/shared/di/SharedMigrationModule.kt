/*
 * Hilt module in the app-wide singleton component that supplies SharedDataMigrator wherever a
 * UserDataMigrator is injected.
 */
package com.landalix.features.shared.di

import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.features.shared.data.migration.SharedDataMigrator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SharedMigrationModule {
    @Binds
    abstract fun bindSharedDataMigrator(impl: SharedDataMigrator): UserDataMigrator
}
