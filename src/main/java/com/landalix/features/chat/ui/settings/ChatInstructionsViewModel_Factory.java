/*
 * Builds ChatInstructionsViewModel for dependency injection: create stores three providers, and
 * each get call reads every provider, casts each value, and passes them to newInstance, which
 * calls the constructor. The order is repository, logger, i18n, which differs from the order in
 * the other view model factories here.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;
import dagger.internal.Factory;

public final class ChatInstructionsViewModel_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private ChatInstructionsViewModel_Factory(Factory chatRepositoryProvider,
      Factory loggerProvider, Factory i18nProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ChatInstructionsViewModel get() {
    // If loggerProvider and i18nProvider were swapped when calling create, these casts would throw
    // ClassCastException on the first get.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static ChatInstructionsViewModel_Factory create(
      Factory chatRepositoryProvider, Factory loggerProvider,
      Factory i18nProvider) {
    return new ChatInstructionsViewModel_Factory(chatRepositoryProvider, loggerProvider, i18nProvider);
  }

  public static ChatInstructionsViewModel newInstance(ChatRepository chatRepository, Logger logger,
      I18nProvider i18nProvider) {
    return new ChatInstructionsViewModel(chatRepository, logger, i18nProvider);
  }
}
