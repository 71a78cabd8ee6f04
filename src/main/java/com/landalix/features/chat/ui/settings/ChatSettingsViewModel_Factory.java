/*
 * Builds ChatSettingsViewModel for dependency injection from six providers: the repository, the
 * file upload service, an Android Context, the logger, i18n, and the file manager. create only
 * stores the providers. Each get call reads all six providers, casts each value, and passes them
 * in constructor order to newInstance.
 */
package com.landalix.features.chat.ui.settings;

import android.content.Context;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileManager;
import com.landalix.core.storage.api.FileUploadService;
import com.landalix.features.chat.domain.repository.ChatRepository;
import dagger.internal.Factory;

public final class ChatSettingsViewModel_Factory implements Factory {
  private final Factory chatRepositoryProvider;

  private final Factory fileUploadServiceProvider;

  private final Factory contextProvider;

  private final Factory loggerProvider;

  private final Factory i18nProvider;

  private final Factory fileManagerProvider;

  private ChatSettingsViewModel_Factory(Factory chatRepositoryProvider,
      Factory fileUploadServiceProvider, Factory contextProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory fileManagerProvider) {
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.fileUploadServiceProvider = fileUploadServiceProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ChatSettingsViewModel get() {
    // The providers are read in constructor parameter order. A provider that returns the wrong
    // type throws ClassCastException here, not in create.
    return newInstance((ChatRepository) chatRepositoryProvider.get(), (FileUploadService) fileUploadServiceProvider.get(), (Context) contextProvider.get(), (Logger) loggerProvider.get(), (I18nProvider) i18nProvider.get(), (FileManager) fileManagerProvider.get());
  }

  /**
   * Nothing is resolved yet; the providers are not read until get is called.
   */
  public static ChatSettingsViewModel_Factory create(
      Factory chatRepositoryProvider,
      Factory fileUploadServiceProvider, Factory contextProvider,
      Factory loggerProvider, Factory i18nProvider,
      Factory fileManagerProvider) {
    return new ChatSettingsViewModel_Factory(chatRepositoryProvider, fileUploadServiceProvider, contextProvider, loggerProvider, i18nProvider, fileManagerProvider);
  }

  /**
   * Code that already holds all six dependencies can call this directly and skip the providers.
   */
  public static ChatSettingsViewModel newInstance(ChatRepository chatRepository,
      FileUploadService fileUploadService, Context context, Logger logger,
      I18nProvider i18nProvider, FileManager fileManager) {
    return new ChatSettingsViewModel(chatRepository, fileUploadService, context, logger, i18nProvider, fileManager);
  }
}
