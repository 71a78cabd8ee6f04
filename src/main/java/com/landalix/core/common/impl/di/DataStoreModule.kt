/*
 * Gives the whole Hilt graph one Preferences DataStore, backed by the preferences file named
 * siya_preferences.
 */
package com.landalix.core.common.impl.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {
    
    /**
     * The delegate caches one DataStore per process for this name. Reading it through the
     * application context keeps every injection on that single instance.
     */
    private val Context.dataStore by preferencesDataStore(name = "siya_preferences")
    
    @Provides
    @Singleton
    fun provideDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
        return context.dataStore
    }
}
