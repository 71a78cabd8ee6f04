/*
 * Builds a ChatSearchManager from a ChatRepository and a Logger, taking a new value from each
 * provider on every get and passing both to the constructor through newInstance.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class ChatSearchManager_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory loggerProvider;

  private ChatSearchManager_Factory(Factory chatRepositoryProvider,
      Factory loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatSearchManager get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * The parameter order, repository then logger, must match the constructor. Both are raw Factory
   * types, so a swap shows up only as a ClassCastException in get.
   */
  public static ChatSearchManager_Factory create(Factory chatRepositoryProvider,
      Factory loggerProvider) {
    return new ChatSearchManager_Factory(chatRepositoryProvider, loggerProvider);
  }

  public static ChatSearchManager newInstance(ChatRepository chatRepository, Logger logger) {
    return new ChatSearchManager(chatRepository, logger);
  }
}
