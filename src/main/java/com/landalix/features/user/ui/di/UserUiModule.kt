package com.landalix.features.user.ui.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Hilt module for the user UI layer.
 */
@Module
@InstallIn(ViewModelComponent::class)
object UserUiModule
