/*
 * Builds a SimpleChatRepository from ten dependencies, each pulled from its own provider. create
 * stores the providers; get fetches one value from each in constructor order, casts it to the type
 * the constructor expects and hands them all to newInstance, which calls the constructor. The
 * providers are held as raw Factory types, so the compiler cannot tell them apart, and the only
 * type check happens at get time through the casts.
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

public final class SimpleChatRepository_Factory implements Factory {
  /**
   * Each provider field is final and set once in the constructor. The field order mirrors the
   * constructor parameters of SimpleChatRepository, and get reads the fields in that order.
   */
  private final Factory chatNetworkRepositoryProvider;

  private final Factory chatLocalRepositoryProvider;

  private final Factory chatStreamRepositoryProvider;

  private final Factory agentCategoryRepositoryProvider;

  private final Factory aiModelRepositoryProvider;

  private final Factory chatMapperProvider;

  private final Factory userCenterProvider;

  private final Factory preferencesManagerProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  /**
   * The constructor is private, so instances come only from create. Parameters are stored without
   * null checks, so a null provider shows up as a NullPointerException on the first get, not here.
   */
  private SimpleChatRepository_Factory(Factory chatNetworkRepositoryProvider,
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
  public SimpleChatRepository get() {
    // Each call builds a new repository and asks every provider again, so whether repositories
    // share dependencies depends on the providers, not on this factory. A provider that yields an
    // object of the wrong type throws ClassCastException here.
    return newInstance((ChatNetworkRepository) chatNetworkRepositoryProvider.get(), (ChatLocalRepository) chatLocalRepositoryProvider.get(), (ChatStreamRepository) chatStreamRepositoryProvider.get(), (AgentCategoryRepository) agentCategoryRepositoryProvider.get(), (AIModelRepository) aiModelRepositoryProvider.get(), (ChatMapper) chatMapperProvider.get(), (UserCenter) userCenterProvider.get(), (PreferencesManager) preferencesManagerProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * Arguments are positional and all share the raw Factory type, so swapping two providers
   * compiles and fails only when get casts their values.
   */
  public static SimpleChatRepository_Factory create(
      Factory chatNetworkRepositoryProvider,
      Factory chatLocalRepositoryProvider,
      Factory chatStreamRepositoryProvider,
      Factory agentCategoryRepositoryProvider,
      Factory aiModelRepositoryProvider, Factory chatMapperProvider,
      Factory userCenterProvider,
      Factory preferencesManagerProvider, Factory loggerProvider,
      Factory i18nProvider) {
    return new SimpleChatRepository_Factory(chatNetworkRepositoryProvider, chatLocalRepositoryProvider, chatStreamRepositoryProvider, agentCategoryRepositoryProvider, aiModelRepositoryProvider, chatMapperProvider, userCenterProvider, preferencesManagerProvider, loggerProvider, i18nProvider);
  }

  /**
   * Lets callers that already hold the ten dependencies build the repository directly, without
   * providers, passing them to the constructor in the same order.
   */
  public static SimpleChatRepository newInstance(ChatNetworkRepository chatNetworkRepository,
      ChatLocalRepository chatLocalRepository, ChatStreamRepository chatStreamRepository,
      AgentCategoryRepository agentCategoryRepository, AIModelRepository aiModelRepository,
      ChatMapper chatMapper, UserCenter userCenter, PreferencesManager preferencesManager,
      Logger logger, I18nProvider i18nProvider) {
    return new SimpleChatRepository(chatNetworkRepository, chatLocalRepository, chatStreamRepository, agentCategoryRepository, aiModelRepository, chatMapper, userCenter, preferencesManager, logger, i18nProvider);
  }
}
