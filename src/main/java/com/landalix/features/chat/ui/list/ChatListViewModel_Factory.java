/*
 * Builds ChatListViewModel instances. create captures factories for the chat repository, logger
 * and i18n provider, and get pulls one value from each and passes them through newInstance to the
 * constructor. The factory caches nothing, so each get call produces a separate view model.
 */
package com.landalix.features.chat.ui.list;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class ChatListViewModel_Factory implements Factory<ChatListViewModel> {
  private final Factory<ChatRepository> chatRepositoryProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<I18nProvider> i18nProvider;

  private ChatListViewModel_Factory(Factory<ChatRepository> chatRepositoryProvider,
      Factory<Logger> loggerProvider, Factory<I18nProvider> i18nProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ChatListViewModel get() {
    // The arguments are resolved in constructor order, and an exception from any provider stops
    // construction before it starts.
    return newInstance(chatRepositoryProvider.get(), loggerProvider.get(), i18nProvider.get());
  }

  public static ChatListViewModel_Factory create(
      Factory<ChatRepository> chatRepositoryProvider, Factory<Logger> loggerProvider,
      Factory<I18nProvider> i18nProvider) {
    return new ChatListViewModel_Factory(chatRepositoryProvider, loggerProvider, i18nProvider);
  }

  /**
   * This static entry point builds the view model directly from ready dependencies without going
   * through a factory.
   */
  public static ChatListViewModel newInstance(ChatRepository chatRepository, Logger logger,
      I18nProvider i18nProvider) {
    return new ChatListViewModel(chatRepository, logger, i18nProvider);
  }
}
