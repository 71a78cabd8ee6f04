/*
 * Binds StartupManager to DefaultStartupManager in the singleton component, so every consumer of
 * the interface gets the same cached instance.
 */
package com.landalix.core.common.impl.di

import com.landalix.core.common.api.startup.StartupManager
import com.landalix.core.common.impl.startup.DefaultStartupManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for startup management.
 * Provides startup-related dependencies for the application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class StartupModule {
    
    @Binds
    @Singleton
    abstract fun bindStartupManager(
        defaultStartupManager: DefaultStartupManager
    ): StartupManager
}
