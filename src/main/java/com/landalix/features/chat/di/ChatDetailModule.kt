/*
 * Supplies one ScrollPositionManager built from the injected preferences DataStore, scoped to the
 * app-wide singleton component so every injection point shares that same instance.
 */
package com.landalix.features.chat.di

import com.landalix.features.chat.ui.detail.managers.ScrollPositionManager
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ChatDetailModule {
    @Provides
    @Singleton
    fun provideScrollPositionManager(
            dataStore: DataStore<Preferences>
    ): ScrollPositionManager {
        return ScrollPositionManager(dataStore)
    }
}
