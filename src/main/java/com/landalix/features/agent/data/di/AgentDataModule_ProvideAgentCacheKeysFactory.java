package com.landalix.features.agent.data.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.features.agent.data.cache.AgentCacheKeys;

import inject.Provider2;

public final class AgentDataModule_ProvideAgentCacheKeysFactory implements Provider2 {

    private final AgentDataModule module;

    private final Provider2 userSessionManagerProvider;

    @Override
    public AgentCacheKeys get() {
        return provideAgentCacheKeys(this.module, (UserSessionManager) this.userSessionManagerProvider.get());
    }

    private AgentDataModule_ProvideAgentCacheKeysFactory(AgentDataModule agentDataModule, Provider2 userSessionManagerProvider) {
        this.module = agentDataModule;
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    public static AgentDataModule_ProvideAgentCacheKeysFactory create(AgentDataModule agentDataModule, Provider2 userSessionManagerProvider) {
        return new AgentDataModule_ProvideAgentCacheKeysFactory(agentDataModule, userSessionManagerProvider);
    }

    public static AgentCacheKeys provideAgentCacheKeys(AgentDataModule agentDataModule, UserSessionManager userSessionManager) {
        AgentCacheKeys keys = agentDataModule.provideAgentCacheKeys(userSessionManager);
        // The module's result goes through p0_2.d, and the same reference is then returned.
        p0_2.d(keys);
        return keys;
    }
}
