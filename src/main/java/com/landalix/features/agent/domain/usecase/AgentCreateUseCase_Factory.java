/*
 * Builds AgentCreateUseCase instances for dependency injection from four providers: an agent
 * create repository, an agent category repository, an AI model repository and an i18n provider.
 * create only wraps the providers and resolves nothing. Each later get call pulls one object from
 * every provider and hands them to newInstance, which calls the use case constructor. Callers that
 * already hold resolved dependencies can call newInstance directly and skip the providers.
 */
package com.landalix.features.agent.domain.usecase;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.agent.data.repository.AgentCreateRepository;
import com.landalix.features.shared.domain.repository.AIModelRepository;
import com.landalix.features.shared.domain.repository.AgentCategoryRepository;

import dagger.internal.Factory;

public final class AgentCreateUseCase_Factory implements Factory {
    private final Factory agentCreateRepositoryProvider;

    private final Factory agentCategoryRepositoryProvider;

    private final Factory aiModelRepositoryProvider;

    private final Factory i18nProvider;

    /**
     * Private, so instances are made only through create.
     */
    private AgentCreateUseCase_Factory(Factory agentCreateRepositoryProvider,
            Factory agentCategoryRepositoryProvider,
            Factory aiModelRepositoryProvider,
            Factory i18nProvider2) {
        this.agentCreateRepositoryProvider = agentCreateRepositoryProvider;
        this.agentCategoryRepositoryProvider = agentCategoryRepositoryProvider;
        this.aiModelRepositoryProvider = aiModelRepositoryProvider;
        this.i18nProvider = i18nProvider2;
    }

    @Override
    public AgentCreateUseCase get() {
        // Every get call asks all four providers again, so whether two use cases share a
        // repository depends on how each provider is scoped. Each cast ties a provider to one
        // constructor slot, so a provider passed to create in the wrong position fails here with
        // ClassCastException.
        return newInstance((AgentCreateRepository) agentCreateRepositoryProvider.get(), (AgentCategoryRepository) agentCategoryRepositoryProvider.get(), (AIModelRepository) aiModelRepositoryProvider.get(), (I18nProvider) i18nProvider.get());
    }

    public static AgentCreateUseCase_Factory create(
            Factory agentCreateRepositoryProvider,
            Factory agentCategoryRepositoryProvider,
            Factory aiModelRepositoryProvider,
            Factory i18nProvider2) {
        return new AgentCreateUseCase_Factory(agentCreateRepositoryProvider, agentCategoryRepositoryProvider, aiModelRepositoryProvider, i18nProvider2);
    }

    public static AgentCreateUseCase newInstance(AgentCreateRepository agentCreateRepository,
            AgentCategoryRepository agentCategoryRepository, AIModelRepository aiModelRepository,
            I18nProvider i18nProvider2) {
        return new AgentCreateUseCase(agentCreateRepository, agentCategoryRepository, aiModelRepository, i18nProvider2);
    }
}
