/*
 * Builds a ChatSessionManager from a message dao, a ChatMessageSyncManager, a mapper and a logger.
 * get resolves each of the four stored providers, casts the values and hands them to newInstance,
 * which calls the constructor with them in the same order.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.data.mapper.ChatMapper;

import dagger.internal.Factory;

/**
 * syncManagerProvider must yield a ChatMessageSyncManager. Any other Factory passed in that slot
 * compiles and fails only at the cast in get.
 */
public final class ChatSessionManager_Factory implements Factory {
  private final Factory chatMessageDaoProvider;

  private final Factory syncManagerProvider;

  private final Factory chatMapperProvider;

  private final Factory loggerProvider;

  private ChatSessionManager_Factory(Factory chatMessageDaoProvider,
      Factory syncManagerProvider, Factory chatMapperProvider,
      Factory loggerProvider) {
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatSessionManager get() {
    // Nothing is cached here. Each get call resolves the sync manager through its provider again
    // and constructs a new session manager around it, so whether two session managers share a sync
    // manager depends on that provider.
    return newInstance((ChatMessageDao) chatMessageDaoProvider.get(), (ChatMessageSyncManager) syncManagerProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get());
  }

  public static ChatSessionManager_Factory create(Factory chatMessageDaoProvider,
      Factory syncManagerProvider, Factory chatMapperProvider,
      Factory loggerProvider) {
    return new ChatSessionManager_Factory(chatMessageDaoProvider, syncManagerProvider, chatMapperProvider, loggerProvider);
  }

  /**
   * Direct path for callers that already hold all four dependencies.
   */
  public static ChatSessionManager newInstance(ChatMessageDao chatMessageDao,
      ChatMessageSyncManager syncManager, ChatMapper chatMapper, Logger logger) {
    return new ChatSessionManager(chatMessageDao, syncManager, chatMapper, logger);
  }
}
