/*
 * Supplies a ChatMessageSyncManager by gathering six collaborators from providers: the chat API,
 * the message DAO, the mapper, the logger, i18n and the file manager. It passes them to
 * ChatModule.Companion.provideChatMessageSyncManager. The providers are fixed at construction
 * through create and kept for the factory's lifetime. Each get() call fetches new values from all
 * six and invokes the module method again. The static provide method lets a caller that already
 * holds the dependencies skip the providers.
 */
package com.landalix.features.chat.di;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileManager;
import com.landalix.features.chat.data.api.ChatApi;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.data.mapper.ChatMapper;
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_Companion_ProvideChatMessageSyncManagerFactory implements Factory<ChatMessageSyncManager> {
  private final Provider<ChatApi> chatApiProvider;

  private final Provider<ChatMessageDao> chatMessageDaoProvider;

  private final Provider<ChatMapper> chatMapperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Named i18nProvider, unlike the other fields, but it is a Provider of I18nProvider, so get()
   * yields the I18nProvider itself.
   */
  private final Provider<I18nProvider> i18nProvider;

  private final Provider<FileManager> fileManagerProvider;

  private ChatModule_Companion_ProvideChatMessageSyncManagerFactory(Provider<ChatApi> chatApiProvider,
      Provider<ChatMessageDao> chatMessageDaoProvider, Provider<ChatMapper> chatMapperProvider,
      Provider<Logger> loggerProvider, Provider<I18nProvider> i18nProvider,
      Provider<FileManager> fileManagerProvider) {
    this.chatApiProvider = chatApiProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.chatMapperProvider = chatMapperProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ChatMessageSyncManager get() {
    // Each get() asks all six providers, from chatApi to fileManager, before the module method
    // runs. A provider that throws stops the build at that point.
    return provideChatMessageSyncManager(chatApiProvider.get(), chatMessageDaoProvider.get(), chatMapperProvider.get(), loggerProvider.get(), i18nProvider.get(), fileManagerProvider.get());
  }

  public static ChatModule_Companion_ProvideChatMessageSyncManagerFactory create(
      Provider<ChatApi> chatApiProvider, Provider<ChatMessageDao> chatMessageDaoProvider,
      Provider<ChatMapper> chatMapperProvider, Provider<Logger> loggerProvider,
      Provider<I18nProvider> i18nProvider, Provider<FileManager> fileManagerProvider) {
    return new ChatModule_Companion_ProvideChatMessageSyncManagerFactory(chatApiProvider, chatMessageDaoProvider, chatMapperProvider, loggerProvider, i18nProvider, fileManagerProvider);
  }

  public static ChatMessageSyncManager provideChatMessageSyncManager(ChatApi chatApi,
      ChatMessageDao chatMessageDao, ChatMapper chatMapper, Logger logger, I18nProvider i18nProvider,
      FileManager fileManager) {
    // If the module method returns null, checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(ChatModule.Companion.provideChatMessageSyncManager(chatApi, chatMessageDao, chatMapper, logger, i18nProvider, fileManager));
  }
}
