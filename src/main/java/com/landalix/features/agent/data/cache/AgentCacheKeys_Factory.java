package com.landalix.features.agent.data.cache;

import com.landalix.core.common.api.session.UserSessionManager;

import inject.Provider2;

public final class AgentCacheKeys_Factory implements Provider2 {

    private final Provider2 userSessionManagerProvider;

    @Override
    public AgentCacheKeys get() {
        return newInstance((UserSessionManager) this.userSessionManagerProvider.get());
    }

    private AgentCacheKeys_Factory(Provider2 userSessionManagerProvider) {
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    public static AgentCacheKeys_Factory create(Provider2 userSessionManagerProvider) {
        return new AgentCacheKeys_Factory(userSessionManagerProvider);
    }

    /**
     * Builds the object directly, without going through the provider.
     */
    public static AgentCacheKeys newInstance(UserSessionManager userSessionManager) {
        return new AgentCacheKeys(userSessionManager);
    }
}
