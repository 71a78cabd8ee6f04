/*
 * Builds AgentFormViewModel instances for the dependency graph. create stores three dependency
 * factories, and each get call asks every factory for a value and hands all three to newInstance,
 * which calls the view model constructor. The factory keeps no view model, so each get call
 * constructs a new one.
 */
package com.landalix.features.agent.ui.discovery;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository;

import dagger.internal.Factory;

public final class AgentDiscoveryViewModel_Factory implements Factory<AgentDiscoveryViewModel> {
  private final Factory<AgentDiscoveryRepository> agentDiscoveryRepositoryProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<I18nProvider> i18nProvider;

  private AgentDiscoveryViewModel_Factory(
      Factory<AgentDiscoveryRepository> agentDiscoveryRepositoryProvider,
      Factory<Logger> loggerProvider, Factory<I18nProvider> i18nProvider) {
    this.agentDiscoveryRepositoryProvider = agentDiscoveryRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public AgentDiscoveryViewModel get() {
    // Arguments are resolved in constructor order: repository, logger, then i18n. An exception
    // from any provider stops the view model from being built.
    return newInstance(agentDiscoveryRepositoryProvider.get(), loggerProvider.get(), i18nProvider.get());
  }

  public static AgentDiscoveryViewModel_Factory create(
      Factory<AgentDiscoveryRepository> agentDiscoveryRepositoryProvider,
      Factory<Logger> loggerProvider, Factory<I18nProvider> i18nProvider) {
    return new AgentDiscoveryViewModel_Factory(agentDiscoveryRepositoryProvider, loggerProvider, i18nProvider);
  }

  /**
   * This is static, so callers that already hold the dependencies can build the view model without
   * a factory object.
   */
  public static AgentDiscoveryViewModel newInstance(
      AgentDiscoveryRepository agentDiscoveryRepository, Logger logger, I18nProvider i18nProvider) {
    return new AgentDiscoveryViewModel(agentDiscoveryRepository, logger, i18nProvider);
  }
}
