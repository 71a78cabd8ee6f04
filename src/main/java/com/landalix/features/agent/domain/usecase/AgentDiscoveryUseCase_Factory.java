/*
 * Builds an AgentDiscoveryUseCase from an AgentDiscoveryRepository and an I18nProvider. The two
 * dependency factories are kept from create(), and each get() fetches one value from each and
 * hands them to newInstance, so a new use case results per call.
 */
package com.landalix.features.agent.domain.usecase;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository;

import dagger.internal.Factory;

public final class AgentDiscoveryUseCase_Factory implements Factory<AgentDiscoveryUseCase> {
  private final Factory<AgentDiscoveryRepository> agentDiscoveryRepositoryProvider;

  /**
   * Named i18nProvider to match the I18nProvider parameter, though it holds a Factory of one.
   */
  private final Factory<I18nProvider> i18nProvider;

  private AgentDiscoveryUseCase_Factory(
      Factory<AgentDiscoveryRepository> agentDiscoveryRepositoryProvider,
      Factory<I18nProvider> i18nProvider) {
    this.agentDiscoveryRepositoryProvider = agentDiscoveryRepositoryProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public AgentDiscoveryUseCase get() {
    // Arguments run left to right: the repository factory is asked first, then the I18nProvider
    // factory.
    return newInstance(agentDiscoveryRepositoryProvider.get(), i18nProvider.get());
  }

  public static AgentDiscoveryUseCase_Factory create(
      Factory<AgentDiscoveryRepository> agentDiscoveryRepositoryProvider,
      Factory<I18nProvider> i18nProvider) {
    return new AgentDiscoveryUseCase_Factory(agentDiscoveryRepositoryProvider, i18nProvider);
  }

  /**
   * Takes ready-made dependencies, for callers that build the use case without the factories.
   */
  public static AgentDiscoveryUseCase newInstance(AgentDiscoveryRepository agentDiscoveryRepository,
      I18nProvider i18nProvider) {
    return new AgentDiscoveryUseCase(agentDiscoveryRepository, i18nProvider);
  }
}
