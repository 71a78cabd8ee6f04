package com.landalix.features.chat.di

import com.landalix.core.network.api.NetworkClient
import com.landalix.features.chat.data.api.ChatApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Chat API Hilt Module
 * Provides dependency injection for chat-related API services.
 */
@Module
@InstallIn(SingletonComponent::class)
object ChatApiModule {
    
    /**
     * Provides ChatApi instance backed by NetworkClient.
     */
    @Provides
    @Singleton
    fun provideChatApi(networkClient: NetworkClient): ChatApi {
        // As a singleton, one ChatApi instance is built from the NetworkClient and shared by every
        // injection site.
        return networkClient.createService(ChatApi::class.java)
    }
}
