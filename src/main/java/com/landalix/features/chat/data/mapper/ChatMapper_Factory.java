/*
 * Builds ChatMapper instances from three dagger Factory providers: a kotlinx Json, a Logger and a
 * MessageIdGenerator. create only stores the providers. Each get call asks all three for a value
 * in field order, casts them and hands them to newInstance, which calls the ChatMapper
 * constructor.
 */
package com.landalix.features.chat.data.mapper;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public final class ChatMapper_Factory implements Factory {
  private final Factory jsonProvider;

  private final Factory loggerProvider;

  private final Factory messageIdGeneratorProvider;

  private ChatMapper_Factory(Factory jsonProvider, Factory loggerProvider,
      Factory messageIdGeneratorProvider) {
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatMapper get() {
    // The casts are checked only at run time, because the raw Factory type returns Object.
    return newInstance((Json) jsonProvider.get(), (Logger) loggerProvider.get(),
        (MessageIdGenerator) messageIdGeneratorProvider.get());
  }

  public static ChatMapper_Factory create(Factory jsonProvider,
      Factory loggerProvider, Factory messageIdGeneratorProvider) {
    return new ChatMapper_Factory(jsonProvider, loggerProvider, messageIdGeneratorProvider);
  }

  public static ChatMapper newInstance(Json json, Logger logger,
      MessageIdGenerator messageIdGenerator) {
    return new ChatMapper(json, logger, messageIdGenerator);
  }
}
