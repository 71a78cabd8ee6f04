/*
 * Exposes AgentDataModule.provideAgentCreateMapper as a Factory that has no dependencies of its
 * own. Get delegates to the static provideAgentCreateMapper, which calls the module and checks the
 * result before returning it. The module reference is fixed at construction.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.features.agent.data.mapper.AgentCreateMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentCreateMapperFactory implements Factory {

    private final AgentDataModule module;

    @Override
    public AgentCreateMapper get() {
        // The module is called again on each get; this class stores no result.
        return provideAgentCreateMapper(this.module);
    }

    private AgentDataModule_ProvideAgentCreateMapperFactory(AgentDataModule agentDataModule) {
        this.module = agentDataModule;
    }

    /**
     * The constructor is private, so this is the only way to obtain an instance.
     */
    public static AgentDataModule_ProvideAgentCreateMapperFactory create(AgentDataModule agentDataModule) {
        return new AgentDataModule_ProvideAgentCreateMapperFactory(agentDataModule);
    }

    public static AgentCreateMapper provideAgentCreateMapper(AgentDataModule agentDataModule) {
        AgentCreateMapper mapper = agentDataModule.provideAgentCreateMapper();
        // The mapper goes through Preconditions.checkNotNullFromProvides and is returned as the same reference.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
