package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import o4.c_2;

/**
 * Follows the same single-dependency pattern as the other use case factories. newInstance skips
 * the source and takes a repository directly.
 */
public final class GetChatDetailUseCase_Factory implements c_2 {
  private final c_2 chatRepositoryProvider;

  private GetChatDetailUseCase_Factory(c_2 chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetChatDetailUseCase get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static GetChatDetailUseCase_Factory create(
      c_2 chatRepositoryProvider) {
    return new GetChatDetailUseCase_Factory(chatRepositoryProvider);
  }

  public static GetChatDetailUseCase newInstance(ChatRepository chatRepository) {
    return new GetChatDetailUseCase(chatRepository);
  }
}
