/*
 * Builds AgentSearchViewModel instances for Dagger. create stores four providers. Each get call
 * reads one value from each provider and passes the values, in constructor order, to newInstance,
 * which calls the view-model constructor.
 */
package com.landalix.features.agent.ui.search;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.agent.data.repository.AgentDiscoveryRepository;
import dagger.internal.Factory;

public final class AgentSearchViewModel_Factory implements Factory {
  private final Factory repositoryProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private final Factory contextProvider;

  private AgentSearchViewModel_Factory(Factory repositoryProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call constructs a new view model. The provider results are cast to their expected types,
   * so a provider yielding the wrong type throws ClassCastException here.
   */
  @Override
  public AgentSearchViewModel get() {
    return newInstance((AgentDiscoveryRepository) repositoryProvider.get(), (Logger) loggerProvider.get(),
        (I18nProvider) i18nProvider.get(), (Context) contextProvider.get());
  }

  public static AgentSearchViewModel_Factory create(
      Factory repositoryProvider, Factory loggerProvider,
      Factory i18nProvider, Factory contextProvider) {
    return new AgentSearchViewModel_Factory(repositoryProvider, loggerProvider, i18nProvider, contextProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers; get funnels through it.
   */
  public static AgentSearchViewModel newInstance(AgentDiscoveryRepository repository,
      Logger logger, I18nProvider i18nProvider, Context context) {
    return new AgentSearchViewModel(repository, logger, i18nProvider, context);
  }
}
