/*
 * Builds ChatLocalRepository instances from six providers: a DatabaseManager, three DAOs for chat
 * context, chat message and agent, a ChatMapper and a Logger. create stores the providers
 * unchanged. get asks each for a value, casts it to the declared type and forwards all six to
 * newInstance, which calls the ChatLocalRepository constructor. The factory keeps no built
 * instance, so every get yields a new repository.
 */
package com.landalix.features.chat.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.DatabaseManager;
import com.landalix.features.chat.data.local.dao.AgentDao;
import com.landalix.features.chat.data.local.dao.ChatContextDao;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.data.mapper.ChatMapper;

import dagger.internal.Factory;

public final class ChatLocalRepository_Factory implements Factory {
  private final Factory databaseManagerProvider;

  /**
   * The DAO providers sit in the order context, message, agent. This differs from
   * ChatDataProviderImpl_Factory, where the agent DAO comes first.
   */
  private final Factory chatContextDaoProvider;

  private final Factory chatMessageDaoProvider;

  private final Factory agentDaoProvider;

  private final Factory chatMapperProvider;

  private final Factory loggerProvider;

  private ChatLocalRepository_Factory(Factory databaseManagerProvider,
      Factory chatContextDaoProvider,
      Factory chatMessageDaoProvider, Factory agentDaoProvider,
      Factory chatMapperProvider, Factory loggerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.chatContextDaoProvider = chatContextDaoProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.agentDaoProvider = agentDaoProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatLocalRepository get() {
    // Each provider is called once per get, in field order. A provider that hands back the wrong
    // type fails its cast with ClassCastException before the constructor runs, and later providers
    // are not called.
    return newInstance((DatabaseManager) databaseManagerProvider.get(), (ChatContextDao) chatContextDaoProvider.get(), (ChatMessageDao) chatMessageDaoProvider.get(), (AgentDao) agentDaoProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get());
  }

  /**
   * All six parameters share the Factory type, so the compiler cannot catch reordered arguments.
   * Keep this order matching the constructor.
   */
  public static ChatLocalRepository_Factory create(
      Factory databaseManagerProvider,
      Factory chatContextDaoProvider,
      Factory chatMessageDaoProvider, Factory agentDaoProvider,
      Factory chatMapperProvider, Factory loggerProvider) {
    return new ChatLocalRepository_Factory(databaseManagerProvider, chatContextDaoProvider, chatMessageDaoProvider, agentDaoProvider, chatMapperProvider, loggerProvider);
  }

  public static ChatLocalRepository newInstance(DatabaseManager databaseManager,
      ChatContextDao chatContextDao, ChatMessageDao chatMessageDao, AgentDao agentDao,
      ChatMapper chatMapper, Logger logger) {
    return new ChatLocalRepository(databaseManager, chatContextDao, chatMessageDao, agentDao, chatMapper, logger);
  }
}
