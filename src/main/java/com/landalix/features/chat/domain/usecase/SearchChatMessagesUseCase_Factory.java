/*
 * Produces SearchChatMessagesUseCase instances, each wrapping the ChatRepository that the stored
 * provider returns at the moment get is called.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class SearchChatMessagesUseCase_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private SearchChatMessagesUseCase_Factory(Factory chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public SearchChatMessagesUseCase get() {
    // The provider is queried on every call, so two use cases share a repository only if the
    // provider returns the same one.
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static SearchChatMessagesUseCase_Factory create(
      Factory chatRepositoryProvider) {
    return new SearchChatMessagesUseCase_Factory(chatRepositoryProvider);
  }

  public static SearchChatMessagesUseCase newInstance(ChatRepository chatRepository) {
    return new SearchChatMessagesUseCase(chatRepository);
  }
}
