/*
 * Builds UserModuleMigrator objects from a cache manager and a logger, each taken from its own
 * provider. create() stores the two providers, and get() pulls one value from each and passes them
 * to newInstance(), which calls the constructor. No instance is cached, so every get() yields a
 * new migrator.
 */
package com.landalix.features.user.data.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserModuleMigrator_Factory implements Factory<UserModuleMigrator> {
  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  @Override
  public UserModuleMigrator get() {
    return newInstance(cacheManagerProvider.get(), loggerProvider.get());
  }

  private UserModuleMigrator_Factory(Factory<CacheManager> cacheManagerProvider,
      Factory<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserModuleMigrator_Factory create(Factory<CacheManager> cacheManagerProvider,
      Factory<Logger> loggerProvider) {
    return new UserModuleMigrator_Factory(cacheManagerProvider, loggerProvider);
  }

  // Lets callers that already hold both dependencies skip the providers entirely.
  public static UserModuleMigrator newInstance(CacheManager cacheManager, Logger logger) {
    return new UserModuleMigrator(cacheManager, logger);
  }
}
