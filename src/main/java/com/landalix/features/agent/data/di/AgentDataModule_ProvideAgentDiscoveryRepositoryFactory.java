/*
 * Wires five providers and the module into AgentDataModule.provideAgentDiscoveryRepository. On
 * get, the providers are asked in turn for a network client, cache manager, discovery mapper,
 * logger and cache keys. Each value is cast to its expected type and passed to the static helper,
 * which calls the module and checks that the result is non-null. The private constructor leaves
 * create as the only way to build an instance from outside, and the static helper can be called
 * directly with dependencies already in hand.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper;
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentDiscoveryRepositoryFactory implements Factory {

    private final AgentDataModule module;

    /**
     * The provider fields are raw Factory references; only the casts in get tie each one to its
     * expected type.
     */
    private final Factory networkClientProvider;

    private final Factory cacheManagerProvider;

    private final Factory agentDiscoveryMapperProvider;

    private final Factory loggerProvider;

    private final Factory agentCacheKeysProvider;

    @Override
    public AgentDiscoveryRepository get() {
        // All five providers are queried on every get, left to right; an exception from one stops
        // the rest from being asked.
        return provideAgentDiscoveryRepository(this.module, (NetworkClient) this.networkClientProvider.get(), (CacheManager) this.cacheManagerProvider.get(), (AgentDiscoveryMapper) this.agentDiscoveryMapperProvider.get(), (Logger) this.loggerProvider.get(), (AgentCacheKeys) this.agentCacheKeysProvider.get());
    }

    /**
     * No argument is null-checked here, so a null provider fails only when get reaches it.
     */
    private AgentDataModule_ProvideAgentDiscoveryRepositoryFactory(AgentDataModule agentDataModule, Factory networkClientProvider, Factory cacheManagerProvider, Factory agentDiscoveryMapperProvider, Factory loggerProvider, Factory agentCacheKeysProvider) {
        this.module = agentDataModule;
        this.networkClientProvider = networkClientProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.agentDiscoveryMapperProvider = agentDiscoveryMapperProvider;
        this.loggerProvider = loggerProvider;
        this.agentCacheKeysProvider = agentCacheKeysProvider;
    }

    /**
     * All five provider parameters are Factory, so a wrong order compiles and fails only at a
     * cast in get.
     */
    public static AgentDataModule_ProvideAgentDiscoveryRepositoryFactory create(AgentDataModule agentDataModule, Factory networkClientProvider, Factory cacheManagerProvider, Factory agentDiscoveryMapperProvider, Factory loggerProvider, Factory agentCacheKeysProvider) {
        return new AgentDataModule_ProvideAgentDiscoveryRepositoryFactory(agentDataModule, networkClientProvider, cacheManagerProvider, agentDiscoveryMapperProvider, loggerProvider, agentCacheKeysProvider);
    }

    /**
     * The module receives the dependencies in the same order as this method's parameters.
     */
    public static AgentDiscoveryRepository provideAgentDiscoveryRepository(AgentDataModule agentDataModule, NetworkClient networkClient, CacheManager cacheManager, AgentDiscoveryMapper agentDiscoveryMapper, Logger logger, AgentCacheKeys agentCacheKeys) {
        AgentDiscoveryRepository repository = agentDataModule.provideAgentDiscoveryRepository(networkClient, cacheManager, agentDiscoveryMapper, logger, agentCacheKeys);
        // The repository goes through Preconditions.checkNotNullFromProvides before being returned unchanged.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
