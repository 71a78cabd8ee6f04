package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import o4.c_2;

public final class ChatStreamProcessor_Factory implements c_2 {
  private final c_2 loggerProvider;

  private final c_2 messageIdGeneratorProvider;

  /**
   * The logger comes first and the message ID generator second, the reverse of
   * ChatMessageManager_Factory. Both have the same type, so a swap would compile.
   */
  private ChatStreamProcessor_Factory(c_2 loggerProvider,
      c_2 messageIdGeneratorProvider) {
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatStreamProcessor get() {
    return newInstance((Logger) loggerProvider.get(), (MessageIdGenerator) messageIdGeneratorProvider.get());
  }

  public static ChatStreamProcessor_Factory create(c_2 loggerProvider,
      c_2 messageIdGeneratorProvider) {
    return new ChatStreamProcessor_Factory(loggerProvider, messageIdGeneratorProvider);
  }

  public static ChatStreamProcessor newInstance(Logger logger,
      MessageIdGenerator messageIdGenerator) {
    return new ChatStreamProcessor(logger, messageIdGenerator);
  }
}
