/*
 * Builds ExploreTabViewModel instances for Dagger from three providers: the agent discovery
 * repository, the logger and the i18n provider. create only stores the providers. Each get call
 * asks every provider for its value and passes the three to newInstance, which runs the view
 * model's constructor; this class keeps no instance between calls.
 */
package com.landalix.features.agent.ui.explore;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository;
import dagger.internal.Factory;

public final class ExploreTabViewModel_Factory implements Factory {
  private final Factory agentDiscoveryRepositoryProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private ExploreTabViewModel_Factory(
      Factory agentDiscoveryRepositoryProvider,
      Factory loggerProvider, Factory i18nProvider) {
    this.agentDiscoveryRepositoryProvider = agentDiscoveryRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ExploreTabViewModel get() {
    // The casts assume each provider yields the matching type. A provider bound to the wrong type
    // throws ClassCastException on the first get.
    return newInstance((AgentDiscoveryRepository) agentDiscoveryRepositoryProvider.get(),
        (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static ExploreTabViewModel_Factory create(
      Factory agentDiscoveryRepositoryProvider,
      Factory loggerProvider, Factory i18nProvider) {
    return new ExploreTabViewModel_Factory(agentDiscoveryRepositoryProvider, loggerProvider, i18nProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing the providers held by a
   * factory instance.
   */
  public static ExploreTabViewModel newInstance(AgentDiscoveryRepository agentDiscoveryRepository,
      Logger logger, I18nProvider i18nProvider) {
    return new ExploreTabViewModel(agentDiscoveryRepository, logger, i18nProvider);
  }
}
