/*
 * Hilt singleton-component module that builds one shared AntiAbuseManager from the application
 * Context and the I18nProvider.
 */
package com.landalix.features.auth.di

import android.content.Context

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.features.auth.utils.AntiAbuseManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * UI 层依赖注入模块
 *
 * 分层说明：
 * - 提供 UI 层特有的依赖
 * - 包括：AntiAbuseManager
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthUiModule {

    @Provides
    @Singleton
    fun provideAntiAbuseManager(
        @ApplicationContext context: Context,
        i18n: I18nProvider
    ): AntiAbuseManager {
        return AntiAbuseManager(context, i18n)
    }
}
