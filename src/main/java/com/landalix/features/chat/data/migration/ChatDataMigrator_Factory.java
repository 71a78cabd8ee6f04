package com.landalix.features.chat.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.chat.data.repository.ChatLocalRepository;

import di.Provider2;

/**
 * Builds a ChatDataMigrator on each get(). Whether the cache, repository or logger are shared
 * depends only on the supplied providers.
 */
public final class ChatDataMigrator_Factory implements Provider2 {
  private final Provider2 cacheManagerProvider;

  private final Provider2 chatLocalRepositoryProvider;

  private final Provider2 loggerProvider;

  private ChatDataMigrator_Factory(Provider2 cacheManagerProvider,
      Provider2 chatLocalRepositoryProvider,
      Provider2 loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.chatLocalRepositoryProvider = chatLocalRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChatDataMigrator get() {
    // The providers are queried in constructor order on each call. A type mismatch shows up here
    // as ClassCastException rather than at create().
    return newInstance((CacheManager) cacheManagerProvider.get(),
        (ChatLocalRepository) chatLocalRepositoryProvider.get(), (Logger) loggerProvider.get());
  }

  public static ChatDataMigrator_Factory create(Provider2 cacheManagerProvider,
      Provider2 chatLocalRepositoryProvider,
      Provider2 loggerProvider) {
    return new ChatDataMigrator_Factory(cacheManagerProvider, chatLocalRepositoryProvider, loggerProvider);
  }

  public static ChatDataMigrator newInstance(CacheManager cacheManager,
      ChatLocalRepository chatLocalRepository, Logger logger) {
    return new ChatDataMigrator(cacheManager, chatLocalRepository, logger);
  }
}
