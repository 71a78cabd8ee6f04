package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import o4.c_2;

public final class ChatListUseCase_Factory implements c_2 {
  private final c_2 chatRepositoryProvider;

  private ChatListUseCase_Factory(c_2 chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatListUseCase get() {
    // The repository is requested on every get(), so whether use cases share one repository
    // depends on what chatRepositoryProvider returns.
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static ChatListUseCase_Factory create(c_2 chatRepositoryProvider) {
    return new ChatListUseCase_Factory(chatRepositoryProvider);
  }

  public static ChatListUseCase newInstance(ChatRepository chatRepository) {
    return new ChatListUseCase(chatRepository);
  }
}
