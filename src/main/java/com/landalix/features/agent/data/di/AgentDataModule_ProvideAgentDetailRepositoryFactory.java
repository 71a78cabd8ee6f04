/*
 * Wires seven providers and the module into AgentDataModule.provideAgentDetailRepository. On get,
 * the providers are asked in turn for a network client, cache manager, review mapper, character
 * book mapper, chat repository, logger and cache keys. Each value is cast to its expected type and
 * handed to the static helper, which calls the module and applies a non-null check before
 * returning the repository. The private constructor leaves create as the only way for other
 * classes to build an instance.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentReviewMapper;
import com.landalix.features.agent.data.mapper.CharacterBookMapper;
import com.landalix.features.agent.data.repository.AgentDetailRepository;
import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentDetailRepositoryFactory implements Factory {

    private final AgentDataModule module;

    /**
     * Like every provider field here, this is a raw Factory; the cast in get is the only place its
     * type is checked.
     */
    private final Factory networkClientProvider;

    private final Factory cacheManagerProvider;

    private final Factory agentReviewMapperProvider;

    private final Factory characterBookMapperProvider;

    /**
     * Supplies the ChatRepository from the chat feature's domain package, cast in get like the
     * other dependencies.
     */
    private final Factory chatRepositoryProvider;

    private final Factory loggerProvider;

    private final Factory agentCacheKeysProvider;

    @Override
    public AgentDetailRepository get() {
        // The seven providers are queried left to right on every get. If one throws, the later
        // ones are not asked and no repository is built.
        return provideAgentDetailRepository(this.module, (NetworkClient) this.networkClientProvider.get(), (CacheManager) this.cacheManagerProvider.get(), (AgentReviewMapper) this.agentReviewMapperProvider.get(), (CharacterBookMapper) this.characterBookMapperProvider.get(), (ChatRepository) this.chatRepositoryProvider.get(), (Logger) this.loggerProvider.get(), (AgentCacheKeys) this.agentCacheKeysProvider.get());
    }

    /**
     * Stores each argument as given; a null provider is not rejected here and fails only when get
     * calls it.
     */
    private AgentDataModule_ProvideAgentDetailRepositoryFactory(AgentDataModule agentDataModule, Factory networkClientProvider, Factory cacheManagerProvider, Factory agentReviewMapperProvider, Factory characterBookMapperProvider, Factory chatRepositoryProvider, Factory loggerProvider, Factory agentCacheKeysProvider) {
        this.module = agentDataModule;
        this.networkClientProvider = networkClientProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.agentReviewMapperProvider = agentReviewMapperProvider;
        this.characterBookMapperProvider = characterBookMapperProvider;
        this.chatRepositoryProvider = chatRepositoryProvider;
        this.loggerProvider = loggerProvider;
        this.agentCacheKeysProvider = agentCacheKeysProvider;
    }

    /**
     * Every provider parameter is typed Factory. Two swapped arguments still compile and only
     * show up later as a ClassCastException in get.
     */
    public static AgentDataModule_ProvideAgentDetailRepositoryFactory create(AgentDataModule agentDataModule, Factory networkClientProvider, Factory cacheManagerProvider, Factory agentReviewMapperProvider, Factory characterBookMapperProvider, Factory chatRepositoryProvider, Factory loggerProvider, Factory agentCacheKeysProvider) {
        return new AgentDataModule_ProvideAgentDetailRepositoryFactory(agentDataModule, networkClientProvider, cacheManagerProvider, agentReviewMapperProvider, characterBookMapperProvider, chatRepositoryProvider, loggerProvider, agentCacheKeysProvider);
    }

    /**
     * Takes already-resolved dependencies, so it can be used without a factory instance; the
     * argument order passed to the module matches the parameter order.
     */
    public static AgentDetailRepository provideAgentDetailRepository(AgentDataModule agentDataModule, NetworkClient networkClient, CacheManager cacheManager, AgentReviewMapper agentReviewMapper, CharacterBookMapper characterBookMapper, ChatRepository chatRepository, Logger logger, AgentCacheKeys agentCacheKeys) {
        AgentDetailRepository repository = agentDataModule.provideAgentDetailRepository(networkClient, cacheManager, agentReviewMapper, characterBookMapper, chatRepository, logger, agentCacheKeys);
        // The repository goes through Preconditions.checkNotNullFromProvides and the same reference is returned.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
