/*
 * Wires the logging stack into the singleton component. StructuredLogger and RemoteLogger go to
 * their default implementations, and both Logger and LoggerConfig resolve to ConfigurableLogger.
 */
package com.landalix.core.common.impl.di

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.logging.LoggerConfig
import com.landalix.core.common.api.logging.RemoteLogger
import com.landalix.core.common.api.logging.StructuredLogger
import com.landalix.core.common.impl.logging.ConfigurableLogger
import com.landalix.core.common.impl.logging.DefaultRemoteLogger
import com.landalix.core.common.impl.logging.ReleaseTree
import com.landalix.core.common.impl.logging.StructuredLoggerImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LoggingModule {
    
    @Binds
    @Singleton
    abstract fun bindStructuredLogger(
        structuredLoggerImpl: StructuredLoggerImpl
    ): StructuredLogger
    
    @Binds
    @Singleton
    abstract fun bindRemoteLogger(
        defaultRemoteLogger: DefaultRemoteLogger
    ): RemoteLogger
    
    @Binds
    @Singleton
    abstract fun bindLogger(
        configurableLogger: ConfigurableLogger
    ): Logger
    
    /**
     * This scoped binding is cached apart from bindLogger. Logger and LoggerConfig share one
     * ConfigurableLogger only if that class is scoped itself.
     */
    @Binds
    @Singleton
    abstract fun bindLoggerConfig(
        configurableLogger: ConfigurableLogger
    ): LoggerConfig
    
    companion object {
        @Provides
        @Singleton
        fun provideReleaseTree(
            remoteLogger: com.landalix.core.common.api.logging.RemoteLogger
        ): ReleaseTree {
            return ReleaseTree(remoteLogger)
        }
    }
}
