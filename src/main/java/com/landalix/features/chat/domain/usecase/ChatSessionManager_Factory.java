package com.landalix.features.chat.domain.usecase;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.data.mapper.ChatMapper;

import g4.c_2;

/**
 * syncManagerProvider must yield a ChatMessageSyncManager. Any other c_2 passed in that slot
 * compiles and fails only at the cast in get.
 */
public final class ChatSessionManager_Factory implements c_2 {
  private final c_2 chatMessageDaoProvider;

  private final c_2 syncManagerProvider;

  private final c_2 chatMapperProvider;

  private final c_2 loggerProvider;

  private ChatSessionManager_Factory(c_2 chatMessageDaoProvider,
      c_2 syncManagerProvider, c_2 chatMapperProvider,
      c_2 loggerProvider) {
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatSessionManager get() {
    // A new ChatSessionManager is built on every call. Whether it shares a sync manager with other
    // instances depends only on what syncManagerProvider returns.
    return newInstance((ChatMessageDao) chatMessageDaoProvider.get(), (ChatMessageSyncManager) syncManagerProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get());
  }

  public static ChatSessionManager_Factory create(c_2 chatMessageDaoProvider,
      c_2 syncManagerProvider, c_2 chatMapperProvider,
      c_2 loggerProvider) {
    return new ChatSessionManager_Factory(chatMessageDaoProvider, syncManagerProvider, chatMapperProvider, loggerProvider);
  }

  public static ChatSessionManager newInstance(ChatMessageDao chatMessageDao,
      ChatMessageSyncManager syncManager, ChatMapper chatMapper, Logger logger) {
    return new ChatSessionManager(chatMessageDao, syncManager, chatMapper, logger);
  }
}
