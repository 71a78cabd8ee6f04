package com.landalix.features.agent.data.di

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.session.UserSessionManager
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.storage.api.CacheManager
import com.landalix.features.agent.data.cache.AgentCacheKeys
import com.landalix.features.agent.data.mapper.AgentCreateMapper
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper
import com.landalix.features.agent.data.mapper.AgentReviewMapper
import com.landalix.features.agent.data.mapper.CharacterBookEntryMapper
import com.landalix.features.agent.data.mapper.CharacterBookMapper
import com.landalix.features.agent.data.mapper.ChatContextMapper
import com.landalix.features.agent.data.repository.AgentCreateRepository
import com.landalix.features.agent.data.repository.AgentDetailRepository
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository
import com.landalix.features.chat.domain.repository.ChatRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Agent 模块数据层依赖注入模块
 * 
 * 提供 Agent 模块数据层的依赖注入：
 * - AgentDiscoveryRepository（Agent 发现仓库）
 * - AgentDetailRepository（Agent 详情仓库）
 * - AgentCreateRepository（Agent 创建仓库）
 * - Mappers（各种 DTO 到 Model 的映射器）
 */
@Module
@InstallIn(SingletonComponent::class)
class AgentDataModule {
    
    /**
     * 提供 Agent 缓存键管理类（单例）
     * 
     * 统一管理所有 Agent 相关缓存key的生成逻辑，包含用户标识实现用户隔离
     * 
     * @param userSessionManager 用户会话管理器
     * @return AgentCacheKeys 实例
     */
    @Provides
    @Singleton
    fun provideAgentCacheKeys(
        userSessionManager: UserSessionManager
    ): AgentCacheKeys {
        // This is built by hand even though the class also has an @Inject constructor, so any
        // constructor change must be mirrored here.
        return AgentCacheKeys(userSessionManager)
    }
    
    /**
     * 提供 AgentDiscoveryMapper（单例）
     * 
     * @return AgentDiscoveryMapper 实例
     */
    @Provides
    @Singleton
    fun provideAgentDiscoveryMapper(): AgentDiscoveryMapper {
        // Each mapper is one shared instance for the whole app, so it must hold no per-call state.
        return AgentDiscoveryMapper()
    }
    
    /**
     * 提供 AgentReviewMapper（单例）
     * 
     * @param chatContextMapper ChatContextMapper 实例
     * @return AgentReviewMapper 实例
     */
    @Provides
    @Singleton
    fun provideAgentReviewMapper(
        chatContextMapper: ChatContextMapper
    ): AgentReviewMapper {
        // AgentReviewMapper depends on ChatContextMapper, which is provided below. Dagger resolves
        // by dependency, not by declaration order.
        return AgentReviewMapper(chatContextMapper)
    }
    
    /**
     * 提供 CharacterBookMapper（单例）
     * 
     * @return CharacterBookMapper 实例
     */
    @Provides
    @Singleton
    fun provideCharacterBookMapper(): CharacterBookMapper {
        return CharacterBookMapper()
    }
    
    /**
     * 提供 CharacterBookEntryMapper（单例）
     * 
     * @return CharacterBookEntryMapper 实例
     */
    @Provides
    @Singleton
    fun provideCharacterBookEntryMapper(): CharacterBookEntryMapper {
        return CharacterBookEntryMapper()
    }
    
    /**
     * 提供 ChatContextMapper（单例）
     * 
     * @return ChatContextMapper 实例
     */
    @Provides
    @Singleton
    fun provideChatContextMapper(): ChatContextMapper {
        // This single instance is the one handed to AgentReviewMapper above.
        return ChatContextMapper()
    }
    
    /**
     * 提供 AgentDiscoveryRepository（单例）
     * 
     * @param networkClient NetworkClient 实例
     * @param cacheManager CacheManager 实例
     * @param agentDiscoveryMapper AgentDiscoveryMapper 实例
     * @param logger Logger 实例
     * @param agentCacheKeys Agent缓存键管理类实例
     * @return AgentDiscoveryRepository 实例
     */
    @Provides
    @Singleton
    fun provideAgentDiscoveryRepository(
        networkClient: NetworkClient,
        cacheManager: CacheManager,
        agentDiscoveryMapper: AgentDiscoveryMapper,
        logger: Logger,
        agentCacheKeys: AgentCacheKeys
    ): AgentDiscoveryRepository {
        // Arguments are positional, so their order must match the constructor's parameter order.
        return AgentDiscoveryRepository(networkClient, cacheManager, agentDiscoveryMapper, logger, agentCacheKeys)
    }
    
    /**
     * 提供 AgentDetailRepository（单例）
     * 
     * @param networkClient NetworkClient 实例
     * @param cacheManager CacheManager 实例
     * @param agentReviewMapper AgentReviewMapper 实例
     * @param characterBookMapper CharacterBookMapper 实例
     * @param chatRepository ChatRepository 实例
     * @param logger Logger 实例（日志记录）
     * @param agentCacheKeys Agent缓存键管理类实例
     * @return AgentDetailRepository 实例
     */
    @Provides
    @Singleton
    fun provideAgentDetailRepository(
        networkClient: NetworkClient,
        cacheManager: CacheManager,
        agentReviewMapper: AgentReviewMapper,
        characterBookMapper: CharacterBookMapper,
        chatRepository: ChatRepository,
        logger: Logger,
        agentCacheKeys: AgentCacheKeys
    ): AgentDetailRepository {
        // These are also positional. ChatRepository comes from the chat feature, so that binding
        // must be installed for this graph to resolve.
        return AgentDetailRepository(networkClient, cacheManager, agentReviewMapper, characterBookMapper, chatRepository, logger, agentCacheKeys)
    }
    
    /**
     * 提供 AgentCreateMapper（单例）
     * 
     * @return AgentCreateMapper 实例
     */
    @Provides
    @Singleton
    fun provideAgentCreateMapper(): AgentCreateMapper {
        return AgentCreateMapper()
    }
    
    /**
     * 提供 AgentCreateRepository（单例）
     * 
     * @param networkClient NetworkClient 实例
     * @param cacheManager CacheManager 实例
     * @param agentCreateMapper AgentCreateMapper 实例
     * @param i18n I18nProvider 实例
     * @param agentCacheKeys Agent缓存键管理类实例
     * @return AgentCreateRepository 实例
     */
    @Provides
    @Singleton
    fun provideAgentCreateRepository(
        networkClient: NetworkClient,
        cacheManager: CacheManager,
        agentCreateMapper: AgentCreateMapper,
        i18n: I18nProvider,
        agentCacheKeys: AgentCacheKeys
    ): AgentCreateRepository {
        // Unlike the other repositories, this one receives I18nProvider and no Logger. Keep the
        // argument order in step with its constructor.
        return AgentCreateRepository(networkClient, cacheManager, agentCreateMapper, i18n, agentCacheKeys)
    }
}
