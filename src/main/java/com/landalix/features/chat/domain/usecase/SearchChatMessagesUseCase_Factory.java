package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import o4.c_2;

public final class SearchChatMessagesUseCase_Factory implements c_2 {
  private final c_2 chatRepositoryProvider;

  private SearchChatMessagesUseCase_Factory(c_2 chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SearchChatMessagesUseCase get() {
    // A source that yields anything other than a ChatRepository fails here with
    // ClassCastException, at get() time, not when the factory is created.
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static SearchChatMessagesUseCase_Factory create(
      c_2 chatRepositoryProvider) {
    return new SearchChatMessagesUseCase_Factory(chatRepositoryProvider);
  }

  public static SearchChatMessagesUseCase newInstance(ChatRepository chatRepository) {
    return new SearchChatMessagesUseCase(chatRepository);
  }
}
