/*
 * Binds LocaleManager to DefaultLocaleManager in the singleton component, so every place that
 * injects the interface shares one cached instance.
 */
package com.landalix.core.common.impl.di

import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.impl.locale.DefaultLocaleManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for locale management.
 * Provides locale-related dependencies for the application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LocaleModule {
    
    @Binds
    @Singleton
    abstract fun bindLocaleManager(
        defaultLocaleManager: DefaultLocaleManager
    ): LocaleManager
}
