/*
 * Wires five providers and the module into AgentDataModule.provideAgentCreateRepository. On get,
 * each provider is asked for its value in this order: network client, cache manager, create
 * mapper, i18n provider, cache keys. Each value is cast to its expected type, and the static
 * helper calls the module and applies a non-null check. The constructor is private, so create is
 * the only way in from outside, and provideAgentCreateRepository can also be called directly with
 * ready-made dependencies.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;
import com.landalix.features.agent.data.mapper.AgentCreateMapper;
import com.landalix.features.agent.data.repository.AgentCreateRepository;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentCreateRepositoryFactory implements Factory {

    private final AgentDataModule module;

    /**
     * Each provider field is a raw Factory; its real type is asserted only by the matching cast in
     * get.
     */
    private final Factory networkClientProvider;

    private final Factory cacheManagerProvider;

    private final Factory agentCreateMapperProvider;

    private final Factory i18nProvider;

    private final Factory agentCacheKeysProvider;

    @Override
    public AgentCreateRepository get() {
        // Providers are queried left to right, so one that throws stops the later ones from being
        // asked. Every get queries all five again.
        return provideAgentCreateRepository(this.module, (NetworkClient) this.networkClientProvider.get(), (CacheManager) this.cacheManagerProvider.get(), (AgentCreateMapper) this.agentCreateMapperProvider.get(), (I18nProvider) this.i18nProvider.get(), (AgentCacheKeys) this.agentCacheKeysProvider.get());
    }

    /**
     * Each argument is stored as given, with no null check, so a null provider surfaces as a
     * NullPointerException only when get reaches it.
     */
    private AgentDataModule_ProvideAgentCreateRepositoryFactory(AgentDataModule agentDataModule, Factory networkClientProvider, Factory cacheManagerProvider, Factory agentCreateMapperProvider, Factory i18nProvider, Factory agentCacheKeysProvider) {
        this.module = agentDataModule;
        this.networkClientProvider = networkClientProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.agentCreateMapperProvider = agentCreateMapperProvider;
        this.i18nProvider = i18nProvider;
        this.agentCacheKeysProvider = agentCacheKeysProvider;
    }

    /**
     * Every provider parameter is typed Factory, so swapping two still compiles and fails only
     * at a cast in get.
     */
    public static AgentDataModule_ProvideAgentCreateRepositoryFactory create(AgentDataModule agentDataModule, Factory networkClientProvider, Factory cacheManagerProvider, Factory agentCreateMapperProvider, Factory i18nProvider, Factory agentCacheKeysProvider) {
        return new AgentDataModule_ProvideAgentCreateRepositoryFactory(agentDataModule, networkClientProvider, cacheManagerProvider, agentCreateMapperProvider, i18nProvider, agentCacheKeysProvider);
    }

    /**
     * Callable without a factory instance when the dependencies are already at hand; the module
     * receives them in the same order as the parameters.
     */
    public static AgentCreateRepository provideAgentCreateRepository(AgentDataModule agentDataModule, NetworkClient networkClient, CacheManager cacheManager, AgentCreateMapper agentCreateMapper, I18nProvider i18nProvider, AgentCacheKeys agentCacheKeys) {
        AgentCreateRepository repository = agentDataModule.provideAgentCreateRepository(networkClient, cacheManager, agentCreateMapper, i18nProvider, agentCacheKeys);
        // The repository goes through Preconditions.checkNotNullFromProvides before being returned as the same reference.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
