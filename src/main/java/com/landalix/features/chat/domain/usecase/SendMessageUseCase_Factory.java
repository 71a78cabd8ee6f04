package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import o4.c_2;

/**
 * Each get() returns a new SendMessageUseCase. Unlike ChatMultiSelectManager_Factory, create()
 * also returns a new factory on every call.
 */
public final class SendMessageUseCase_Factory implements c_2 {
  private final c_2 chatRepositoryProvider;

  private SendMessageUseCase_Factory(c_2 chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SendMessageUseCase get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static SendMessageUseCase_Factory create(
      c_2 chatRepositoryProvider) {
    return new SendMessageUseCase_Factory(chatRepositoryProvider);
  }

  public static SendMessageUseCase newInstance(ChatRepository chatRepository) {
    return new SendMessageUseCase(chatRepository);
  }
}
