/*
 * Binds SessionManager to SessionManagerImpl and AnalyticsManager to FirebaseAnalyticsManager in
 * the application-wide Hilt component. Because each binding is scoped @Singleton, every injection
 * of either interface gets the same cached instance for as long as the app runs.
 */
package com.landalix.core.common.impl.di

import com.landalix.core.common.api.analytics.AnalyticsManager
import com.landalix.core.common.api.session.SessionManager
import com.landalix.core.common.impl.analytics.FirebaseAnalyticsManager
import com.landalix.core.common.impl.session.SessionManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CommonModule {
    
    @Binds
    @Singleton
    abstract fun bindSessionManager(impl: SessionManagerImpl): SessionManager

    @Binds
    @Singleton
    abstract fun bindAnalyticsManager(impl: FirebaseAnalyticsManager): AnalyticsManager

    // Note: Logger is bound in LoggingModule, not here
    // ReleaseTree is provided in LoggingModule
}
