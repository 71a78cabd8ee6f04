/*
 * Builds UserDocumentRepository objects from a cache manager, a UserApi and a logger, each
 * supplied by its own provider. create() captures the providers, and get() fetches one value from
 * each and hands them to newInstance(), which constructs the repository. Nothing is cached here,
 * so whether the UserApi or the cache is shared across repositories depends only on what the
 * providers return.
 */
package com.landalix.features.user.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.user.data.api.UserApi;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserDocumentRepository_Factory implements Factory<UserDocumentRepository> {
  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<UserApi> userApiProvider;

  private final Factory<Logger> loggerProvider;

  @Override
  public UserDocumentRepository get() {
    // Arguments are resolved left to right, so the cache manager provider is called first and the
    // logger provider last.
    return newInstance(cacheManagerProvider.get(), userApiProvider.get(), loggerProvider.get());
  }

  private UserDocumentRepository_Factory(Factory<CacheManager> cacheManagerProvider,
      Factory<UserApi> userApiProvider, Factory<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.userApiProvider = userApiProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserDocumentRepository_Factory create(
      Factory<CacheManager> cacheManagerProvider, Factory<UserApi> userApiProvider,
      Factory<Logger> loggerProvider) {
    return new UserDocumentRepository_Factory(cacheManagerProvider, userApiProvider, loggerProvider);
  }

  public static UserDocumentRepository newInstance(CacheManager cacheManager, UserApi userApi,
      Logger logger) {
    return new UserDocumentRepository(cacheManager, userApi, logger);
  }
}
