/*
 * Builds a ChatMessageSyncManager from six dependencies: the chat API, the message dao, the
 * mapper, a logger, an i18n provider and a file manager. create stores one provider per
 * dependency. Each get call asks all six for a value, casts each to its expected type and passes
 * them to newInstance, which calls the constructor directly.
 */
package com.landalix.features.chat.domain.usecase;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileManager;
import com.landalix.features.chat.data.api.ChatApi;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.data.mapper.ChatMapper;

import dagger.internal.Factory;

/**
 * All six providers share type Factory, so nothing but the casts in get checks their order in create
 * and the constructor. Keep that order matching newInstance.
 */
public final class ChatMessageSyncManager_Factory implements Factory {
  private final Factory chatApiProvider;

  private final Factory chatMessageDaoProvider;

  private final Factory chatMapperProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private final Factory fileManagerProvider;

  private ChatMessageSyncManager_Factory(Factory chatApiProvider,
      Factory chatMessageDaoProvider, Factory chatMapperProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory fileManagerProvider) {
    this.chatApiProvider = chatApiProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ChatMessageSyncManager get() {
    // Every get resolves all six providers anew and builds a fresh manager, because this factory
    // keeps no instance between calls. A failed cast throws ClassCastException before the
    // constructor runs.
    return newInstance((ChatApi) chatApiProvider.get(), (ChatMessageDao) chatMessageDaoProvider.get(), (ChatMapper) chatMapperProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get(), (FileManager) fileManagerProvider.get());
  }

  public static ChatMessageSyncManager_Factory create(Factory chatApiProvider,
      Factory chatMessageDaoProvider, Factory chatMapperProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory fileManagerProvider) {
    return new ChatMessageSyncManager_Factory(chatApiProvider, chatMessageDaoProvider, chatMapperProvider, loggerProvider, i18nProvider, fileManagerProvider);
  }

  /**
   * Usable without the providers when all six dependencies are already in hand. Arguments go to
   * the constructor unchanged and in the same order.
   */
  public static ChatMessageSyncManager newInstance(ChatApi chatApi, ChatMessageDao chatMessageDao,
      ChatMapper chatMapper, Logger logger, I18nProvider i18nProvider,
      FileManager fileManager) {
    return new ChatMessageSyncManager(chatApi, chatMessageDao, chatMapper, logger, i18nProvider, fileManager);
  }
}
