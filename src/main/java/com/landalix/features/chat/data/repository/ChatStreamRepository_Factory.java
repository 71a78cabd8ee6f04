/*
 * Builds ChatStreamRepository instances from providers of a NetworkClient, a ChatMapper, a Logger
 * and a MessageIdGenerator. create stores the four providers. get asks each for a value, casts it
 * and passes them to newInstance, which calls the constructor. Each get returns a new repository,
 * since the factory holds no instance.
 */
package com.landalix.features.chat.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.chat.data.mapper.ChatMapper;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;

public final class ChatStreamRepository_Factory implements Factory {
  private final Factory networkClientProvider;

  private final Factory chatMapperProvider;

  private final Factory loggerProvider;

  private final Factory messageIdGeneratorProvider;

  private ChatStreamRepository_Factory(Factory networkClientProvider,
      Factory chatMapperProvider, Factory loggerProvider,
      Factory messageIdGeneratorProvider) {
    this.networkClientProvider = networkClientProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatStreamRepository get() {
    // Arguments are evaluated left to right, so the network client provider is called first. A
    // wrong type from any provider throws ClassCastException and stops the later providers from
    // being called.
    return newInstance((NetworkClient) networkClientProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get(), (MessageIdGenerator) messageIdGeneratorProvider.get());
  }

  public static ChatStreamRepository_Factory create(Factory networkClientProvider,
      Factory chatMapperProvider, Factory loggerProvider,
      Factory messageIdGeneratorProvider) {
    return new ChatStreamRepository_Factory(networkClientProvider, chatMapperProvider, loggerProvider, messageIdGeneratorProvider);
  }

  public static ChatStreamRepository newInstance(NetworkClient networkClient, ChatMapper chatMapper,
      Logger logger, MessageIdGenerator messageIdGenerator) {
    return new ChatStreamRepository(networkClient, chatMapper, logger, messageIdGenerator);
  }
}
