/*
 * Adds UserModuleMigrator to the app-wide set of UserDataMigrator bindings in the singleton
 * component, so code that injects that set receives it along with the migrators bound elsewhere.
 */
package com.landalix.features.user.di

import com.landalix.core.common.api.migration.UserDataMigrator
import com.landalix.features.user.data.migration.UserModuleMigrator

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class UserMigrationModule {

    @Binds
    @IntoSet
    abstract fun bindUserDataMigrator(impl: UserModuleMigrator): UserDataMigrator
}
