package com.landalix.features.user.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;

import inject.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserModuleMigrator_Factory implements Provider2<UserModuleMigrator> {
  private final Provider2<CacheManager> cacheManagerProvider;

  private final Provider2<Logger> loggerProvider;

  @Override
  public UserModuleMigrator get() {
    // Both providers are called on every get(), so the migrator gets whatever each one returns at
    // that moment. Any caching is up to the providers.
    return newInstance(cacheManagerProvider.get(), loggerProvider.get());
  }

  private UserModuleMigrator_Factory(Provider2<CacheManager> cacheManagerProvider,
      Provider2<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserModuleMigrator_Factory create(Provider2<CacheManager> cacheManagerProvider,
      Provider2<Logger> loggerProvider) {
    return new UserModuleMigrator_Factory(cacheManagerProvider, loggerProvider);
  }

  // Builds from values that are already resolved, without going through any provider.
  public static UserModuleMigrator newInstance(CacheManager cacheManager, Logger logger) {
    return new UserModuleMigrator(cacheManager, logger);
  }
}
