/*
 * Supplies two app-wide Hilt singletons: an animation config that is enabled with a duration of
 * 300, and a fixed version string.
 */
package com.landalix.core.ui.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UiModule {
    @Provides
    @Singleton
    fun provideAnimationConfig(): AnimationConfig {
        return AnimationConfig(enabled = true, duration = 300)
    }

    /**
     * Bound as an unqualified String, so any unqualified String injection receives this value.
     */
    @Provides
    @Singleton
    fun provideUiVersion(): String {
        return "1.0.0"
    }
}
