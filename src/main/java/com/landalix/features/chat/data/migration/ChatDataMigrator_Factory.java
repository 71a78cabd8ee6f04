/*
 * Builds ChatDataMigrator instances from providers of a CacheManager, a ChatLocalRepository and a
 * Logger. create keeps the three providers. get fetches one value from each, casts it and passes
 * them to newInstance, which calls the constructor in the same order.
 */
package com.landalix.features.chat.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.chat.data.repository.ChatLocalRepository;

import dagger.internal.Factory;

public final class ChatDataMigrator_Factory implements Factory {
  private final Factory cacheManagerProvider;

  private final Factory chatLocalRepositoryProvider;

  private final Factory loggerProvider;

  private ChatDataMigrator_Factory(Factory cacheManagerProvider,
      Factory chatLocalRepositoryProvider,
      Factory loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.chatLocalRepositoryProvider = chatLocalRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatDataMigrator get() {
    // The order is cache manager, local repository, logger, matching newInstance. A provider wired
    // to the wrong slot fails with ClassCastException when get runs, not at compile time.
    return newInstance((CacheManager) cacheManagerProvider.get(),
        (ChatLocalRepository) chatLocalRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  public static ChatDataMigrator_Factory create(Factory cacheManagerProvider,
      Factory chatLocalRepositoryProvider,
      Factory loggerProvider) {
    return new ChatDataMigrator_Factory(cacheManagerProvider, chatLocalRepositoryProvider, loggerProvider);
  }

  public static ChatDataMigrator newInstance(CacheManager cacheManager,
      ChatLocalRepository chatLocalRepository, Logger logger) {
    return new ChatDataMigrator(cacheManager, chatLocalRepository, logger);
  }
}
