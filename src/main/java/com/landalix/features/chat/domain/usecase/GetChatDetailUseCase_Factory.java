/*
 * Builds a GetChatDetailUseCase around one ChatRepository. create wraps the repository provider,
 * and each get pulls the repository from it and constructs a new use case through newInstance.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.features.chat.domain.repository.ChatRepository;

import dagger.internal.Factory;

public final class GetChatDetailUseCase_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private GetChatDetailUseCase_Factory(Factory chatRepositoryProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public GetChatDetailUseCase get() {
    return newInstance((ChatRepository) chatRepositoryProvider.get());
  }

  public static GetChatDetailUseCase_Factory create(
      Factory chatRepositoryProvider) {
    return new GetChatDetailUseCase_Factory(chatRepositoryProvider);
  }

  /**
   * Takes the repository directly, for callers that construct the use case without a provider.
   */
  public static GetChatDetailUseCase newInstance(ChatRepository chatRepository) {
    return new GetChatDetailUseCase(chatRepository);
  }
}
