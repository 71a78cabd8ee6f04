/*
 * Builds ChatMapper instances by pulling a Json, a Logger and a MessageIdGenerator from their
 * providers and passing them to ChatModule.Companion.provideChatMapper. A factory is only obtained
 * through create. Each get() runs the module method again, so this class keeps no cached mapper.
 */
package com.landalix.features.chat.di;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.data.mapper.ChatMapper;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class ChatModule_Companion_ProvideChatMapperFactory implements Factory<ChatMapper> {
  private final Provider<Json> jsonProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<MessageIdGenerator> messageIdGeneratorProvider;

  private ChatModule_Companion_ProvideChatMapperFactory(Provider<Json> jsonProvider,
      Provider<Logger> loggerProvider, Provider<MessageIdGenerator> messageIdGeneratorProvider) {
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
  }

  @Override
  public ChatMapper get() {
    // The providers are asked in argument order, json first, and each of their get calls may build
    // a fresh object.
    return provideChatMapper(jsonProvider.get(), loggerProvider.get(), messageIdGeneratorProvider.get());
  }

  public static ChatModule_Companion_ProvideChatMapperFactory create(
      Provider<Json> jsonProvider, Provider<Logger> loggerProvider,
      Provider<MessageIdGenerator> messageIdGeneratorProvider) {
    return new ChatModule_Companion_ProvideChatMapperFactory(jsonProvider, loggerProvider, messageIdGeneratorProvider);
  }

  public static ChatMapper provideChatMapper(Json json, Logger logger,
      MessageIdGenerator messageIdGenerator) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing mapper fails
    // here and not later where it is used.
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChatMapper(json, logger, messageIdGenerator));
  }
}
