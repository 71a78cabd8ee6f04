/*
 * Builds a new AgentCacheKeys on every get. It pulls a UserSessionManager from the stored provider
 * and passes it to the constructor through newInstance.
 */
package com.landalix.features.agent.data.cache;

import com.landalix.core.common.api.session.UserSessionManager;

import dagger.internal.Factory;

public final class AgentCacheKeys_Factory implements Factory {

    private final Factory userSessionManagerProvider;

    @Override
    public AgentCacheKeys get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // UserSessionManager.
        return newInstance((UserSessionManager) this.userSessionManagerProvider.get());
    }

    /**
     * This constructor is private, so instances come only from create.
     */
    private AgentCacheKeys_Factory(Factory userSessionManagerProvider) {
        this.userSessionManagerProvider = userSessionManagerProvider;
    }

    public static AgentCacheKeys_Factory create(Factory userSessionManagerProvider) {
        return new AgentCacheKeys_Factory(userSessionManagerProvider);
    }

    public static AgentCacheKeys newInstance(UserSessionManager userSessionManager) {
        return new AgentCacheKeys(userSessionManager);
    }
}
