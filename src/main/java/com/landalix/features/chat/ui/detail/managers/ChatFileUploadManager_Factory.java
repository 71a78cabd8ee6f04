/*
 * Builds a ChatFileUploadManager from a FileUploadService, an Android Context and a Logger, each
 * fetched from its own provider on every get. create fixes the providers, get casts their values,
 * and newInstance calls the constructor in the order service, context, logger.
 */
package com.landalix.features.chat.ui.detail.managers;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.FileUploadService;

import dagger.internal.Factory;

public final class ChatFileUploadManager_Factory implements Factory {
  private final Factory fileUploadServiceProvider;

  private final Factory contextProvider;

  private final Factory loggerProvider;

  private ChatFileUploadManager_Factory(Factory fileUploadServiceProvider,
      Factory contextProvider, Factory loggerProvider) {
    this.fileUploadServiceProvider = fileUploadServiceProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatFileUploadManager get() {
    // Every call builds a new manager. The Context it receives is whatever the provider returns,
    // so which Context is used is decided where that provider is bound.
    return newInstance((FileUploadService) fileUploadServiceProvider.get(), (Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ChatFileUploadManager_Factory create(
      Factory fileUploadServiceProvider, Factory contextProvider,
      Factory loggerProvider) {
    return new ChatFileUploadManager_Factory(fileUploadServiceProvider, contextProvider, loggerProvider);
  }

  public static ChatFileUploadManager newInstance(FileUploadService fileUploadService,
      Context context, Logger logger) {
    return new ChatFileUploadManager(fileUploadService, context, logger);
  }
}
