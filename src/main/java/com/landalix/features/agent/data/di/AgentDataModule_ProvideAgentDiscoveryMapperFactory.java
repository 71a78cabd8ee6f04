/*
 * Exposes AgentDataModule.provideAgentDiscoveryMapper as a Factory that has no dependencies. Get
 * delegates to the static provideAgentDiscoveryMapper, which calls the module and checks the
 * result. The module reference is fixed at construction and never replaced.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.features.agent.data.mapper.AgentDiscoveryMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentDiscoveryMapperFactory implements Factory {

    private final AgentDataModule module;

    @Override
    public AgentDiscoveryMapper get() {
        // The module is called again on each get; nothing is stored in this class between calls.
        return provideAgentDiscoveryMapper(this.module);
    }

    private AgentDataModule_ProvideAgentDiscoveryMapperFactory(AgentDataModule agentDataModule) {
        this.module = agentDataModule;
    }

    /**
     * The constructor is private, so this is the only way other classes can obtain an instance.
     */
    public static AgentDataModule_ProvideAgentDiscoveryMapperFactory create(AgentDataModule agentDataModule) {
        return new AgentDataModule_ProvideAgentDiscoveryMapperFactory(agentDataModule);
    }

    public static AgentDiscoveryMapper provideAgentDiscoveryMapper(AgentDataModule agentDataModule) {
        AgentDiscoveryMapper mapper = agentDataModule.provideAgentDiscoveryMapper();
        // The mapper goes through Preconditions.checkNotNullFromProvides and comes back as the same reference.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
