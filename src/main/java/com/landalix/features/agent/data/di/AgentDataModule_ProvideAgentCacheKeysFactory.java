/*
 * Adapts AgentDataModule.provideAgentCacheKeys to the Factory interface. On get, it fetches a
 * UserSessionManager from the stored provider, calls the module through the static helper, and
 * returns the result after a non-null check. The static create and provideAgentCacheKeys methods
 * let callers build the factory or obtain a value without an instance.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentCacheKeysFactory implements Factory {

    private final AgentDataModule module;

    private final Factory userSessionManagerProvider;

    @Override
    public AgentCacheKeys get() {
        // The provider is queried again on each get, and no result is kept in this class.
        return provideAgentCacheKeys(this.module, (UserSessionManager) this.userSessionManagerProvider.get());
    }

    /**
     * No null checks are made here, so a null provider fails only when get dereferences it.
     */
    private AgentDataModule_ProvideAgentCacheKeysFactory(AgentDataModule agentDataModule, Factory userSessionManagerProvider) {
        this.module = agentDataModule;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    public static AgentDataModule_ProvideAgentCacheKeysFactory create(AgentDataModule agentDataModule, Factory userSessionManagerProvider) {
        return new AgentDataModule_ProvideAgentCacheKeysFactory(agentDataModule, userSessionManagerProvider);
    }

    /**
     * Can be called directly when a UserSessionManager is already at hand, skipping the provider.
     */
    public static AgentCacheKeys provideAgentCacheKeys(AgentDataModule agentDataModule, UserSessionManager userSessionManager) {
        AgentCacheKeys keys = agentDataModule.provideAgentCacheKeys(userSessionManager);
        // The module's result goes through Preconditions.checkNotNullFromProvides, and the same reference is then returned.
        Preconditions.checkNotNullFromProvides(keys);
        return keys;
    }
}
