/*
 * Builds a StartChatUseCase from two providers, a ChatRepository and a Logger. Both are fetched in
 * that order on every get and passed by position to the constructor through newInstance.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class StartChatUseCase_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory loggerProvider;

  private StartChatUseCase_Factory(Factory chatRepositoryProvider,
      Factory loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartChatUseCase get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * Both parameters are raw Factory types, so passing the logger provider first compiles and fails
   * only when get casts the values.
   */
  public static StartChatUseCase_Factory create(Factory chatRepositoryProvider,
      Factory loggerProvider) {
    return new StartChatUseCase_Factory(chatRepositoryProvider, loggerProvider);
  }

  public static StartChatUseCase newInstance(ChatRepository chatRepository, Logger logger) {
    return new StartChatUseCase(chatRepository, logger);
  }
}
