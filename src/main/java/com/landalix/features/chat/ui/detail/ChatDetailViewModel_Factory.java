/*
 * Builds ChatDetailViewModel instances for dependency injection from twelve providers, one for
 * each constructor argument. create() is the only way to get a factory because the constructor is
 * private, and it stores the providers in the order given. Each get() asks every provider for a
 * value and passes them to newInstance; whether those values are shared between view models
 * depends on the providers themselves. newInstance can also be called directly with ready-made
 * objects, bypassing the providers.
 */
package com.landalix.features.chat.ui.detail;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileManager;
import com.landalix.features.chat.domain.repository.ChatRepository;
import com.landalix.features.chat.domain.usecase.ChatMessageSyncManager;
import com.landalix.features.chat.domain.usecase.ChatSessionManager;
import com.landalix.features.chat.ui.detail.managers.ChatDetailLoader;
import com.landalix.features.chat.ui.detail.managers.ChatStreamManager;
import com.landalix.features.chat.ui.detail.managers.MediaManager;
import com.landalix.features.chat.ui.detail.managers.MessageManager;
import com.landalix.features.chat.ui.detail.managers.SmartMessageWindowManager;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class ChatDetailViewModel_Factory implements Factory {
  /**
   * Each provider is held as a raw Factory, so its result is typed only at the cast in get(); a
   * provider that returns the wrong type fails there with ClassCastException, not when the factory
   * is built.
   */
  private final Factory chatDetailLoaderProvider;

  private final Factory messageManagerProvider;

  private final Factory mediaManagerProvider;

  private final Factory chatStreamManagerProvider;

  private final Factory chatRepositoryProvider;

  private final Factory sessionManagerProvider;

  private final Factory syncManagerProvider;

  private final Factory windowManagerProvider;

  private final Factory userCenterProvider;

  private final Factory i18nProvider;

  private final Factory loggerProvider;

  private final Factory fileManagerProvider;

  /**
   * Argument order must match the field list exactly; every parameter has the same raw Factory
   * type, so swapping two compiles and shows up only as a ClassCastException in get().
   */
  private ChatDetailViewModel_Factory(Factory chatDetailLoaderProvider,
      Factory messageManagerProvider,
      Factory mediaManagerProvider,
      Factory chatStreamManagerProvider,
      Factory chatRepositoryProvider,
      Factory sessionManagerProvider,
      Factory syncManagerProvider,
      Factory windowManagerProvider,
      Factory userCenterProvider, Factory i18nProvider,
      Factory loggerProvider, Factory fileManagerProvider) {
    this.chatDetailLoaderProvider = chatDetailLoaderProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.chatStreamManagerProvider = chatStreamManagerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.i18nProvider = i18nProvider;
    this.loggerProvider = loggerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ChatDetailViewModel get() {
    // Java evaluates arguments left to right, so providers are asked in field order, from the
    // loader first to the file manager last; if one throws, the later ones are never called and no
    // view model is made.
    return newInstance((ChatDetailLoader) chatDetailLoaderProvider.get(), (MessageManager) messageManagerProvider.get(), (MediaManager) mediaManagerProvider.get(), (ChatStreamManager) chatStreamManagerProvider.get(), (ChatRepository) chatRepositoryProvider.get(), (ChatSessionManager) sessionManagerProvider.get(), (ChatMessageSyncManager) syncManagerProvider.get(), (SmartMessageWindowManager) windowManagerProvider.get(), (UserCenter) userCenterProvider.get(), (I18nProvider) i18nProvider.get(), (Logger) loggerProvider.get(), (FileManager) fileManagerProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the shared singleton used by argument-free
   * factories; the providers are stored and not yet invoked, so nothing is built until get().
   */
  public static ChatDetailViewModel_Factory create(
      Factory chatDetailLoaderProvider,
      Factory messageManagerProvider,
      Factory mediaManagerProvider,
      Factory chatStreamManagerProvider,
      Factory chatRepositoryProvider,
      Factory sessionManagerProvider,
      Factory syncManagerProvider,
      Factory windowManagerProvider,
      Factory userCenterProvider, Factory i18nProvider,
      Factory loggerProvider, Factory fileManagerProvider) {
    return new ChatDetailViewModel_Factory(chatDetailLoaderProvider, messageManagerProvider, mediaManagerProvider, chatStreamManagerProvider, chatRepositoryProvider, sessionManagerProvider, syncManagerProvider, windowManagerProvider, userCenterProvider, i18nProvider, loggerProvider, fileManagerProvider);
  }

  /**
   * Takes already-built dependencies in the same order as the ChatDetailViewModel constructor and
   * forwards them unchanged; get() calls this after resolving the providers.
   */
  public static ChatDetailViewModel newInstance(ChatDetailLoader chatDetailLoader,
      MessageManager messageManager, MediaManager mediaManager,
      ChatStreamManager chatStreamManager, ChatRepository chatRepository,
      ChatSessionManager sessionManager, ChatMessageSyncManager syncManager,
      SmartMessageWindowManager windowManager, UserCenter userCenter, I18nProvider i18nProvider,
      Logger logger, FileManager fileManager) {
    return new ChatDetailViewModel(chatDetailLoader, messageManager, mediaManager, chatStreamManager, chatRepository, sessionManager, syncManager, windowManager, userCenter, i18nProvider, logger, fileManager);
  }
}
