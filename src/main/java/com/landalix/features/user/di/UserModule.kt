/*
 * Connects the user feature's data layer to the singleton Hilt graph. The UserApi service is built
 * from the injected NetworkClient, and the settings and agents repository interfaces resolve to
 * their implementation classes. The provider and both bindings are singleton-scoped, so all
 * consumers share one UserApi and one instance of each repository.
 */
package com.landalix.features.user.di

import com.landalix.core.network.api.NetworkClient
import com.landalix.features.user.data.api.UserApi
import com.landalix.features.user.data.repository.MyAgentsRepositoryImpl
import com.landalix.features.user.data.repository.UserSettingsRepositoryImpl
import com.landalix.features.user.domain.repository.MyAgentsRepository
import com.landalix.features.user.domain.repository.UserSettingsRepository

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class UserModule {

    companion object {
        @Provides
        @Singleton
        fun provideUserApi(
            networkClient: NetworkClient
        ): UserApi = networkClient.createService(UserApi::class.java)
    }

    @Binds
    @Singleton
    abstract fun bindUserSettingsRepository(
        userSettingsRepositoryImpl: UserSettingsRepositoryImpl
    ): UserSettingsRepository

    @Binds
    @Singleton
    abstract fun bindMyAgentsRepository(
        myAgentsRepositoryImpl: MyAgentsRepositoryImpl
    ): MyAgentsRepository
}
