/*
 * Creates AgentDetailViewModel instances for Dagger. Seven providers are captured at create time.
 * Each get() call asks every provider once and hands the results to newInstance, which calls the
 * view model constructor with the arguments in the same order. The providers are raw Factory
 * types, so each value is cast to its dependency type inside get(). A provider that returns the
 * wrong type therefore fails there with ClassCastException, not when the factory is built.
 */
package com.landalix.features.agent.ui.detail;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.agent.data.repository.AgentDetailRepository;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.shared.domain.services.AgentBlockService;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentDetailViewModel_Factory implements Factory {
  // Each provider field is read only in get(), once per call.
  private final Factory repositoryProvider;

  private final Factory agentBlockServiceProvider;

  private final Factory authRepositoryProvider;

  private final Factory chatRepositoryProvider;

  private final Factory userCenterProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  // Private, so instances come only from create().
  private AgentDetailViewModel_Factory(Factory repositoryProvider,
      Factory agentBlockServiceProvider,
      Factory authRepositoryProvider,
      Factory chatRepositoryProvider, Factory userCenterProvider,
      Factory loggerProvider, Factory i18nProvider) {
    this.repositoryProvider = repositoryProvider;
    this.agentBlockServiceProvider = agentBlockServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public AgentDetailViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in this fixed order; a
    // second get() asks them all again and returns a new view model, because newInstance always
    // uses new.
    return newInstance((AgentDetailRepository) repositoryProvider.get(), (AgentBlockService) agentBlockServiceProvider.get(), (AuthRepository) authRepositoryProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (UserCenter) userCenterProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static AgentDetailViewModel_Factory create(
      Factory repositoryProvider,
      Factory agentBlockServiceProvider,
      Factory authRepositoryProvider,
      Factory chatRepositoryProvider, Factory userCenterProvider,
      Factory loggerProvider, Factory i18nProvider) {
    return new AgentDetailViewModel_Factory(repositoryProvider, agentBlockServiceProvider, authRepositoryProvider, chatRepositoryProvider, userCenterProvider, loggerProvider, i18nProvider);
  }

  // Static path that skips the providers, for when the dependencies are already at hand; its
  // parameter order must match the view model constructor.
  public static AgentDetailViewModel newInstance(AgentDetailRepository repository,
      AgentBlockService agentBlockService, AuthRepository authRepository,
      ChatRepository chatRepository, UserCenter userCenter, Logger logger,
      I18nProvider i18nProvider) {
    return new AgentDetailViewModel(repository, agentBlockService, authRepository, chatRepository, userCenter, logger, i18nProvider);
  }
}
