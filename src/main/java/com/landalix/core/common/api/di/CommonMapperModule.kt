package com.landalix.core.common.api.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for common mapper utilities.
 *
 * This module can be used to provide common mapping utilities
 * that are available across features.
 *
 * Note: Feature-specific mappers should be provided in their
 * respective feature modules.
 *
 * ## Example
 *
 * ```kotlin
 * @Module
 * @InstallIn(SingletonComponent::class)
 * abstract class UserMapperModule {
 *
 *     @Binds
 *     abstract fun bindUserMapper(impl: UserMapperImpl): UserMapper
 * }
 * ```
 */
@Module
@InstallIn(SingletonComponent::class)
object CommonMapperModule {

    // Add common mapper providers here if needed
    // Most mappers should be feature-specific and provided in their feature modules
}
