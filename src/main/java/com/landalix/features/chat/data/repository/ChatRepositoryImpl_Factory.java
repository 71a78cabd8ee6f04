/*
 * Builds ChatRepositoryImpl instances by combining ten providers. These are the network, local and
 * stream chat repositories, the agent category and AI model repositories, a ChatMapper, a
 * UserCenter, a PreferencesManager, a Logger and an I18nProvider. create stores the providers. get
 * pulls one value from each, casts it and hands all ten to newInstance, which calls the
 * ChatRepositoryImpl constructor and returns a new object on every call.
 */
package com.landalix.features.chat.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.PreferencesManager;
import com.landalix.features.chat.data.mapper.ChatMapper;
import com.landalix.features.shared.domain.repository.AIModelRepository;
import com.landalix.features.shared.domain.repository.AgentCategoryRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class ChatRepositoryImpl_Factory implements Factory {
  /**
   * The first three fields supply the chat repository layers in network, local, stream order. The
   * constructor, create and newInstance use the same order.
   */
  private final Factory chatNetworkRepositoryProvider;

  private final Factory chatLocalRepositoryProvider;

  private final Factory chatStreamRepositoryProvider;

  /**
   * The imports show that the agent category and AI model repositories come from the shared domain
   * package, not the chat data package.
   */
  private final Factory agentCategoryRepositoryProvider;

  private final Factory aiModelRepositoryProvider;

  private final Factory chatMapperProvider;

  private final Factory userCenterProvider;

  private final Factory preferencesManagerProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  /**
   * Private, so instances come only from create, which passes its arguments straight through in
   * the same order.
   */
  private ChatRepositoryImpl_Factory(
      Factory chatNetworkRepositoryProvider,
      Factory chatLocalRepositoryProvider,
      Factory chatStreamRepositoryProvider,
      Factory agentCategoryRepositoryProvider,
      Factory aiModelRepositoryProvider, Factory chatMapperProvider,
      Factory userCenterProvider,
      Factory preferencesManagerProvider, Factory loggerProvider,
      Factory i18nProvider) {
    this.chatNetworkRepositoryProvider = chatNetworkRepositoryProvider;
    this.chatLocalRepositoryProvider = chatLocalRepositoryProvider;
    this.chatStreamRepositoryProvider = chatStreamRepositoryProvider;
    this.agentCategoryRepositoryProvider = agentCategoryRepositoryProvider;
    this.aiModelRepositoryProvider = aiModelRepositoryProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.userCenterProvider = userCenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Each get makes ten provider calls, one per field, in declaration order, because Java
    // evaluates arguments left to right. A provider that returns the wrong type stops the build
    // with ClassCastException at that cast, and the providers after it are not called.
    return newInstance((ChatNetworkRepository) chatNetworkRepositoryProvider.get(), (ChatLocalRepository) chatLocalRepositoryProvider.get(), (ChatStreamRepository) chatStreamRepositoryProvider.get(), (AgentCategoryRepository) agentCategoryRepositoryProvider.get(), (AIModelRepository) aiModelRepositoryProvider.get(), (ChatMapper) chatMapperProvider.get(), (UserCenter) userCenterProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * These are ten positional Factory arguments, and the compiler cannot detect a swap. Any
   * change must mirror the constructor and newInstance order exactly.
   */
  public static ChatRepositoryImpl_Factory create(
      Factory chatNetworkRepositoryProvider,
      Factory chatLocalRepositoryProvider,
      Factory chatStreamRepositoryProvider,
      Factory agentCategoryRepositoryProvider,
      Factory aiModelRepositoryProvider,
      Factory chatMapperProvider, Factory userCenterProvider,
      Factory preferencesManagerProvider, Factory loggerProvider,
      Factory i18nProvider) {
    return new ChatRepositoryImpl_Factory(chatNetworkRepositoryProvider, chatLocalRepositoryProvider, chatStreamRepositoryProvider, agentCategoryRepositoryProvider, aiModelRepositoryProvider, chatMapperProvider, userCenterProvider, preferencesManagerProvider, loggerProvider, i18nProvider);
  }

  /**
   * Takes already-built dependencies in the same ten-slot order, so a ChatRepositoryImpl can be
   * built from plain values without going through providers.
   */
  public static ChatRepositoryImpl newInstance(ChatNetworkRepository chatNetworkRepository,
      ChatLocalRepository chatLocalRepository, ChatStreamRepository chatStreamRepository,
      AgentCategoryRepository agentCategoryRepository, AIModelRepository aiModelRepository,
      ChatMapper chatMapper, UserCenter userCenter, PreferencesManager preferencesManager,
      Logger logger, I18nProvider i18nProvider) {
    return new ChatRepositoryImpl(chatNetworkRepository, chatLocalRepository, chatStreamRepository, agentCategoryRepository, aiModelRepository, chatMapper, userCenter, preferencesManager, logger, i18nProvider);
  }
}
