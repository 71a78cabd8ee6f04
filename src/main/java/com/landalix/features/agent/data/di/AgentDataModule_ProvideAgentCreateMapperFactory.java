package com.landalix.features.agent.data.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.features.agent.data.mapper.AgentCreateMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentCreateMapperFactory implements Factory {

    private final AgentDataModule module;

    @Override
    public AgentCreateMapper get() {
        return provideAgentCreateMapper(this.module);
    }

    private AgentDataModule_ProvideAgentCreateMapperFactory(AgentDataModule agentDataModule) {
        this.module = agentDataModule;
    }

    public static AgentDataModule_ProvideAgentCreateMapperFactory create(AgentDataModule agentDataModule) {
        return new AgentDataModule_ProvideAgentCreateMapperFactory(agentDataModule);
    }

    public static AgentCreateMapper provideAgentCreateMapper(AgentDataModule agentDataModule) {
        AgentCreateMapper mapper = agentDataModule.provideAgentCreateMapper();
        // The mapper goes through p0_2.d and is returned as the same reference.
        p0_2.d(mapper);
        return mapper;
    }
}
