package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;

import o4.c_2;

/**
 * Takes the same two dependencies as StartChatUseCase_Factory, a ChatRepository and a Logger, but
 * builds the search manager used by the detail screen.
 */
public final class ChatSearchManager_Factory implements c_2 {
  private final c_2 chatRepositoryProvider;

  private final c_2 loggerProvider;

  private ChatSearchManager_Factory(c_2 chatRepositoryProvider,
      c_2 loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatSearchManager get() {
    // Both sources are queried on every call and nothing is cached here, so each get() yields a
    // new ChatSearchManager.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  public static ChatSearchManager_Factory create(c_2 chatRepositoryProvider,
      c_2 loggerProvider) {
    return new ChatSearchManager_Factory(chatRepositoryProvider, loggerProvider);
  }

  public static ChatSearchManager newInstance(ChatRepository chatRepository, Logger logger) {
    return new ChatSearchManager(chatRepository, logger);
  }
}
