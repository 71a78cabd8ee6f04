/*
 * Adapts AgentDataModule.provideAgentReviewMapper to the Factory interface. On get, a
 * ChatContextMapper is fetched from the stored provider, cast, and passed through the static
 * helper to the module, whose result is checked to be non-null before it is returned.
 */
package com.landalix.features.agent.data.di;

import dagger.internal.Preconditions;
import com.landalix.features.agent.data.mapper.AgentReviewMapper;
import com.landalix.features.agent.data.mapper.ChatContextMapper;

import dagger.internal.Factory;

public final class AgentDataModule_ProvideAgentReviewMapperFactory implements Factory {

    private final AgentDataModule module;

    private final Factory chatContextMapperProvider;

    @Override
    public AgentReviewMapper get() {
        // The provider is asked again on every get, and a value of any other type throws
        // ClassCastException at the cast.
        return provideAgentReviewMapper(this.module, (ChatContextMapper) this.chatContextMapperProvider.get());
    }

    /**
     * The constructor is private and stores both arguments without null checks, so a null provider
     * fails only when get dereferences it.
     */
    private AgentDataModule_ProvideAgentReviewMapperFactory(AgentDataModule agentDataModule, Factory chatContextMapperProvider) {
        this.module = agentDataModule;
        this.chatContextMapperProvider = chatContextMapperProvider;
    }

    public static AgentDataModule_ProvideAgentReviewMapperFactory create(AgentDataModule agentDataModule, Factory chatContextMapperProvider) {
        return new AgentDataModule_ProvideAgentReviewMapperFactory(agentDataModule, chatContextMapperProvider);
    }

    /**
     * Callable without a factory instance when a ChatContextMapper is already at hand.
     */
    public static AgentReviewMapper provideAgentReviewMapper(AgentDataModule agentDataModule, ChatContextMapper chatContextMapper) {
        AgentReviewMapper mapper = agentDataModule.provideAgentReviewMapper(chatContextMapper);
        // Goes through Preconditions.checkNotNullFromProvides and is returned as the same reference.
        Preconditions.checkNotNullFromProvides(mapper);
        return mapper;
    }
}
