/*
 * Builds a ChatStreamProcessor from a Logger and a MessageIdGenerator, each read from its provider
 * whenever get runs and passed to the constructor through newInstance.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;

public final class ChatStreamProcessor_Factory implements Factory {
  private final Factory loggerProvider;

  private final Factory messageIdGeneratorProvider;

  private ChatStreamProcessor_Factory(Factory loggerProvider,
      Factory messageIdGeneratorProvider) {
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatStreamProcessor get() {
    return newInstance((Logger) loggerProvider.get(), (MessageIdGenerator) messageIdGeneratorProvider.get());
  }

  /**
   * Unlike the other managers here, the logger comes first. Because the parameters are raw Factory
   * types, a reversed order compiles and fails only when get casts the values.
   */
  public static ChatStreamProcessor_Factory create(Factory loggerProvider,
      Factory messageIdGeneratorProvider) {
    return new ChatStreamProcessor_Factory(loggerProvider, messageIdGeneratorProvider);
  }

  public static ChatStreamProcessor newInstance(Logger logger,
      MessageIdGenerator messageIdGenerator) {
    return new ChatStreamProcessor(logger, messageIdGenerator);
  }
}
