/*
 * Hilt singleton-component module that creates the Google, Facebook and Firebase token managers,
 * each built from the application Context and the shared Logger.
 */
package com.landalix.features.auth.di

import android.content.Context

import com.landalix.core.common.api.logging.Logger
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager
import com.landalix.features.auth.ui.thirdparty.FirebaseTokenManager
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * ThirdParty Manager Module
 *
 * 提供第三方登录相关的管理器
 * - Google Sign-In Manager
 * - Facebook Sign-In Manager
 * - Firebase Token Manager
 */
@Module
@InstallIn(SingletonComponent::class)
object ThirdPartyModule {

    @Provides
    @Singleton
    fun provideGoogleSignInManager(
        @ApplicationContext context: Context,
        logger: Logger
    ): GoogleSignInManager {
        return GoogleSignInManager(context, logger)
    }

    /**
     * Same scoping as Google: one FacebookSignInManager is shared across the singleton component.
     */
    @Provides
    @Singleton
    fun provideFacebookSignInManager(
        @ApplicationContext context: Context,
        logger: Logger
    ): FacebookSignInManager {
        return FacebookSignInManager(context, logger)
    }

    /**
     * The Firebase token manager is likewise a single shared instance built from the same two
     * dependencies.
     */
    @Provides
    @Singleton
    fun provideFirebaseTokenManager(
        @ApplicationContext context: Context,
        logger: Logger
    ): FirebaseTokenManager {
        return FirebaseTokenManager(context, logger)
    }
}
