/*
 * Produces a new SendMessageUseCase on each get, built by newInstance around the ChatRepository
 * fetched from the one provider that create stores.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class SendMessageUseCase_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private SendMessageUseCase_Factory(Factory chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    // The raw provider value is cast to ChatRepository, which throws ClassCastException if it
    // holds another type.
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static SendMessageUseCase_Factory create(
      Factory chatRepositoryProvider) {
    return new SendMessageUseCase_Factory(chatRepositoryProvider);
  }

  public static SendMessageUseCase newInstance(ChatRepository chatRepository) {
    return new SendMessageUseCase(chatRepository);
  }
}
