package com.landalix.features.pay.di

import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.features.pay.data.migration.PayDataMigrator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Pay module for data migrations.
 *
 * Binds the migrator for pay-related user data.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PayMigrationModule {

    /**
     * Injecting UserDataMigrator yields PayDataMigrator, so the pay data goes through whatever
     * runs the migrations.
     */
    @Binds
    abstract fun bindPayDataMigrator(impl: PayDataMigrator): UserDataMigrator
}
