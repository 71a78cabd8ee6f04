/*
 * Dagger factory that builds a SharedDataMigrator from a cache manager and a logger, each taken
 * from its own provider. create stores the providers, and every get call reads each provider once
 * and passes the values to newInstance, which runs the constructor, so each get returns a new
 * migrator.
 */
package com.landalix.features.shared.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

public final class SharedDataMigrator_Factory implements Factory<SharedDataMigrator> {
  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  private SharedDataMigrator_Factory(Factory<CacheManager> cacheManagerProvider,
      Factory<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SharedDataMigrator get() {
    return newInstance(cacheManagerProvider.get(), loggerProvider.get());
  }

  public static SharedDataMigrator_Factory create(Factory<CacheManager> cacheManagerProvider,
      Factory<Logger> loggerProvider) {
    return new SharedDataMigrator_Factory(cacheManagerProvider, loggerProvider);
  }

  public static SharedDataMigrator newInstance(CacheManager cacheManager, Logger logger) {
    return new SharedDataMigrator(cacheManager, logger);
  }
}
