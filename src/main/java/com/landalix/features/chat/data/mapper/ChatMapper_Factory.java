package com.landalix.features.chat.data.mapper;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import di.Provider2;

import kotlinx.serialization.json.Json;

/**
 * Supplies a new ChatMapper per get(). The Json, logger and id generator are whatever the
 * providers return at that moment.
 */
public final class ChatMapper_Factory implements Provider2 {
  private final Provider2 jsonProvider;

  private final Provider2 loggerProvider;

  private final Provider2 messageIdGeneratorProvider;

  private ChatMapper_Factory(Provider2 jsonProvider, Provider2 loggerProvider,
      Provider2 messageIdGeneratorProvider) {
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatMapper get() {
    // The argument order must match the ChatMapper constructor. A provider of the wrong type
    // throws ClassCastException.
    return newInstance((Json) jsonProvider.get(), (Logger) loggerProvider.get(),
        (MessageIdGenerator) messageIdGeneratorProvider.get());
  }

  public static ChatMapper_Factory create(Provider2 jsonProvider,
      Provider2 loggerProvider, Provider2 messageIdGeneratorProvider) {
    return new ChatMapper_Factory(jsonProvider, loggerProvider, messageIdGeneratorProvider);
  }

  public static ChatMapper newInstance(Json json, Logger logger,
      MessageIdGenerator messageIdGenerator) {
    return new ChatMapper(json, logger, messageIdGenerator);
  }
}
