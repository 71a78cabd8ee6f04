/*
 * Registers the Google and Facebook sign-in managers and the Firebase token manager in Hilt's
 * application-wide component, so every injection point in the process receives the same instance
 * of each. All three are built the same way, from the application Context and the shared Logger.
 */
package com.landalix.features.auth.impl.di

import android.content.Context

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.auth.impl.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.impl.ui.thirdparty.FirebaseTokenManager
import com.landalix.features.auth.impl.ui.thirdparty.GoogleSignInManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Hilt module for third-party authentication managers.
 *
 * Provides singleton instances of the third-party sign-in managers.
 */
@Module
@InstallIn(SingletonComponent::class)
object ThirdPartyModule {

    @Provides
    @Singleton
    fun provideGoogleSignInManager(
        @ApplicationContext context: Context,
        logger: Logger,
    ): GoogleSignInManager = GoogleSignInManager(
        context = context,
        logger = logger,
    )

    @Provides
    @Singleton
    fun provideFacebookSignInManager(
        @ApplicationContext context: Context,
        logger: Logger,
    ): FacebookSignInManager = FacebookSignInManager(
        context = context,
        logger = logger,
    )

    /**
     * Also needs only the application Context and Logger, so it depends on no screen.
     */
    @Provides
    @Singleton
    fun provideFirebaseTokenManager(
        @ApplicationContext context: Context,
        logger: Logger,
    ): FirebaseTokenManager = FirebaseTokenManager(
        context = context,
        logger = logger,
    )
}
