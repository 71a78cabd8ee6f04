package com.landalix.features.shared.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;

import inject.Provider2;

/**
 * Builds a new SharedDataMigrator on every get() and keeps no instance of its own.
 */
public final class SharedDataMigrator_Factory implements Provider2<SharedDataMigrator> {
  private final Provider2<CacheManager> cacheManagerProvider;

  private final Provider2<Logger> loggerProvider;

  private SharedDataMigrator_Factory(Provider2<CacheManager> cacheManagerProvider,
      Provider2<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SharedDataMigrator get() {
    // Dependencies are resolved at call time, so whether they are shared depends on their
    // providers.
    return newInstance(cacheManagerProvider.get(), loggerProvider.get());
  }

  public static SharedDataMigrator_Factory create(Provider2<CacheManager> cacheManagerProvider,
      Provider2<Logger> loggerProvider) {
    return new SharedDataMigrator_Factory(cacheManagerProvider, loggerProvider);
  }

  /**
   * Builds directly when the caller already holds the dependencies.
   */
  public static SharedDataMigrator newInstance(CacheManager cacheManager, Logger logger) {
    return new SharedDataMigrator(cacheManager, logger);
  }
}
