/*
 * Hilt module in the singleton component that supplies the auth data layer: a mapper and the
 * Retrofit AuthApi built from the shared NetworkClient.
 */
package com.landalix.features.auth.di

import com.landalix.core.network.api.NetworkClient
import com.landalix.features.auth.data.mapper.AuthMapper
import com.landalix.features.auth.data.remote.AuthApi

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * 认证功能模块
 * 使用 Hilt 进行依赖注入配置
 *
 * 分层说明：
 * - 只负责数据层依赖 (Data Layer)
 */
@Module
@InstallIn(SingletonComponent::class)
object AuthModule {

    /**
     * 提供 AuthMapper
     */
    @Provides
    fun provideAuthMapper(): AuthMapper {
        // This provider has no scope annotation, so each injection site receives a new AuthMapper.
        return AuthMapper()
    }

    @Provides
    @Singleton
    fun provideAuthApi(networkClient: NetworkClient): AuthApi {
        return networkClient.createService(AuthApi::class.java)
    }


}
