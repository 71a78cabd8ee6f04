/*
 * Builds a ChatListUseCase from the ChatRepository its single provider yields. Each get constructs
 * a new use case, and newInstance does the same from a repository already in hand.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class ChatListUseCase_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private ChatListUseCase_Factory(Factory chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public ChatListUseCase get() {
    // A provider that yields anything other than a ChatRepository fails here with
    // ClassCastException.
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static ChatListUseCase_Factory create(Factory chatRepositoryProvider) {
    return new ChatListUseCase_Factory(chatRepositoryProvider);
  }

  public static ChatListUseCase newInstance(ChatRepository chatRepository) {
    return new ChatListUseCase(chatRepository);
  }
}
