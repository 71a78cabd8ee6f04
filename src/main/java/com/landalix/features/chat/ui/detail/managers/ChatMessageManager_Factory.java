/*
 * Assembles a ChatMessageManager from seven dependencies, covering the repository, a use case, a
 * sync manager, the message DAO, an ID generator, logging and i18n, each held in its own provider.
 * create captures the providers. get pulls one value from each, casts it and passes all seven to
 * newInstance, which calls the constructor in the same fixed order.
 */
package com.landalix.features.chat.ui.detail.managers;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.chat.data.local.dao.ChatMessageDao;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager;
import com.landalix.features.chat.domain.usecase.SendMessageUseCase;
import com.landalix.features.chat.domain.utils.MessageIdGenerator;

import dagger.internal.Factory;

public final class ChatMessageManager_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory sendMessageUseCaseProvider;

  private final Factory chatMessageSyncManagerProvider;

  private final Factory chatMessageDaoProvider;

  private final Factory messageIdGeneratorProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  /**
   * The constructor is private, so the only entry is create. create must receive the providers in
   * exactly this order, because nothing but the casts in get tells them apart.
   */
  private ChatMessageManager_Factory(Factory chatRepositoryProvider,
      Factory sendMessageUseCaseProvider,
      Factory chatMessageSyncManagerProvider,
      Factory chatMessageDaoProvider,
      Factory messageIdGeneratorProvider, Factory loggerProvider,
      Factory i18nProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.chatMessageSyncManagerProvider = chatMessageSyncManagerProvider;
    this.chatMessageDaoProvider = chatMessageDaoProvider;
    this.messageIdGeneratorProvider = messageIdGeneratorProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ChatMessageManager get() {
    // The SendMessageUseCase provider is queried separately from the ChatRepository provider.
    // Whether the manager's repository and the one inside the use case are the same object
    // therefore depends on how those two providers are bound.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (SendMessageUseCase) sendMessageUseCaseProvider.get(), (ChatMessageSyncManager) chatMessageSyncManagerProvider.get(), (ChatMessageDao) chatMessageDaoProvider.get(), (MessageIdGenerator) messageIdGeneratorProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get());
  }

  public static ChatMessageManager_Factory create(
      Factory chatRepositoryProvider,
      Factory sendMessageUseCaseProvider,
      Factory chatMessageSyncManagerProvider,
      Factory chatMessageDaoProvider,
      Factory messageIdGeneratorProvider, Factory loggerProvider,
      Factory i18nProvider) {
    return new ChatMessageManager_Factory(chatRepositoryProvider, sendMessageUseCaseProvider, chatMessageSyncManagerProvider, chatMessageDaoProvider, messageIdGeneratorProvider, loggerProvider, i18nProvider);
  }

  /**
   * Direct construction path for callers that already hold all seven dependencies; the argument
   * order matches get.
   */
  public static ChatMessageManager newInstance(ChatRepository chatRepository,
      SendMessageUseCase sendMessageUseCase, ChatMessageSyncManager chatMessageSyncManager,
      ChatMessageDao chatMessageDao, MessageIdGenerator messageIdGenerator, Logger logger,
      I18nProvider i18nProvider) {
    return new ChatMessageManager(chatRepository, sendMessageUseCase, chatMessageSyncManager, chatMessageDao, messageIdGenerator, logger, i18nProvider);
  }
}
