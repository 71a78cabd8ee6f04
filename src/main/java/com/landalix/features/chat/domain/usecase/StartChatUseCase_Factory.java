package com.landalix.features.chat.domain.usecase;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.repository.ChatRepository;

import o4.c_2;

public final class StartChatUseCase_Factory implements c_2 {
  private final c_2 chatRepositoryProvider;

  private final c_2 loggerProvider;

  private StartChatUseCase_Factory(c_2 chatRepositoryProvider,
      c_2 loggerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public StartChatUseCase get() {
    // Arguments are evaluated left to right, so chatRepositoryProvider is queried before
    // loggerProvider. If the first throws, the second is never queried.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  public static StartChatUseCase_Factory create(c_2 chatRepositoryProvider,
      c_2 loggerProvider) {
    return new StartChatUseCase_Factory(chatRepositoryProvider, loggerProvider);
  }

  public static StartChatUseCase newInstance(ChatRepository chatRepository, Logger logger) {
    return new StartChatUseCase(chatRepository, logger);
  }
}
