package com.landalix.features.chat.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.chat.data.mapper.ChatMapper;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import di.Provider2;

/**
 * Yields a new ChatStreamRepository per get(). It shares a MessageIdGenerator or ChatMapper only
 * if their providers return the same instance.
 */
public final class ChatStreamRepository_Factory implements Provider2 {
  private final Provider2 networkClientProvider;

  private final Provider2 chatMapperProvider;

  private final Provider2 loggerProvider;

  private final Provider2 messageIdGeneratorProvider;

  private ChatStreamRepository_Factory(Provider2 networkClientProvider,
      Provider2 chatMapperProvider, Provider2 loggerProvider,
      Provider2 messageIdGeneratorProvider) {
    this.networkClientProvider = networkClientProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatStreamRepository get() {
    // The providers are read on every call. A wrong-typed result throws ClassCastException here
    // rather than at create().
    return newInstance((NetworkClient) networkClientProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get(), (MessageIdGenerator) messageIdGeneratorProvider.get());
  }

  public static ChatStreamRepository_Factory create(Provider2 networkClientProvider,
      Provider2 chatMapperProvider, Provider2 loggerProvider,
      Provider2 messageIdGeneratorProvider) {
    return new ChatStreamRepository_Factory(networkClientProvider, chatMapperProvider, loggerProvider, messageIdGeneratorProvider);
  }

  /**
   * This is a direct construction path that skips the providers entirely.
   */
  public static ChatStreamRepository newInstance(NetworkClient networkClient, ChatMapper chatMapper,
      Logger logger, MessageIdGenerator messageIdGenerator) {
    return new ChatStreamRepository(networkClient, chatMapper, logger, messageIdGenerator);
  }
}
