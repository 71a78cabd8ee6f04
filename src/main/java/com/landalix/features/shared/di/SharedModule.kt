/*
 * Registers this feature's repositories and services with Hilt at singleton scope, so each
 * interface below resolves to one shared implementation. Abstract @Binds methods map each
 * interface to its implementation. UserRepository is exposed as its concrete class and is built in
 * the companion's @Provides method from network, cache, logging and session dependencies.
 */
package com.landalix.features.shared.di

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.shared.data.repository.AIModelRepositoryImpl
import com.landalix.features.shared.data.repository.AgentCategoryRepositoryImpl
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.data.services.AgentBlockServiceImpl
import com.landalix.features.shared.data.services.UserCenterImpl
import com.landalix.features.shared.domain.repository.AIModelRepository
import com.landalix.features.shared.domain.repository.AgentCategoryRepository
import com.landalix.features.shared.domain.services.AgentBlockService
import com.landalix.features.shared.domain.services.UserCenter
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SharedModule {

    @Binds
    @Singleton
    abstract fun bindAIModelRepository(
        impl: AIModelRepositoryImpl
    ): AIModelRepository

    companion object {
        @Provides
        @Singleton
        fun provideUserRepository(
            networkClient: NetworkClient,
            cacheManager: CacheManager,
            logger: Logger,
            userSessionManager: UserSessionManager
        ): UserRepository =
            UserRepository(networkClient, cacheManager, logger, userSessionManager)
    }

    @Binds
    @Singleton
    abstract fun bindAgentBlockService(
        impl: AgentBlockServiceImpl
    ): AgentBlockService

    @Binds
    @Singleton
    abstract fun bindAgentCategoryRepository(
        impl: AgentCategoryRepositoryImpl
    ): AgentCategoryRepository

    @Binds
    @Singleton
    abstract fun bindUserCenter(
        impl: UserCenterImpl
    ): UserCenter

}
