package com.landalix.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Activity级别的依赖注入模块
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule
