package com.landalix.core.common.impl.di

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.impl.i18n.DefaultI18nProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Hilt module for internationalization (i18n) dependencies.
 * Provides all i18n-related components for the application.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class I18nModule {
    
    /**
     * Every I18nProvider injection resolves to one DefaultI18nProvider kept for the application's
     * lifetime.
     */
    @Binds
    @Singleton
    abstract fun bindI18nProvider(
        defaultI18nProvider: DefaultI18nProvider
    ): I18nProvider
}
