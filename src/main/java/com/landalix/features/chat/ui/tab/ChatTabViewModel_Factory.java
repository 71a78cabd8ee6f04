/*
 * Builds ChatTabViewModel instances for Dagger. create stores three providers. Each get call pulls
 * a repository, a logger and an i18n provider from them and hands these to newInstance, so every
 * get constructs a new view model.
 */
package com.landalix.features.chat.ui.tab;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class ChatTabViewModel_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private ChatTabViewModel_Factory(Factory chatRepositoryProvider,
      Factory loggerProvider, Factory i18nProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ChatTabViewModel get() {
    // The casts assume each provider yields the matching type. A provider returning anything else
    // fails with ClassCastException here, not when create is called.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static ChatTabViewModel_Factory create(Factory chatRepositoryProvider,
      Factory loggerProvider, Factory i18nProvider) {
    return new ChatTabViewModel_Factory(chatRepositoryProvider, loggerProvider, i18nProvider);
  }

  /**
   * Bypasses the providers, so callers that already hold the dependencies can construct the view
   * model directly.
   */
  public static ChatTabViewModel newInstance(ChatRepository chatRepository, Logger logger,
      I18nProvider i18nProvider) {
    return new ChatTabViewModel(chatRepository, logger, i18nProvider);
  }
}
