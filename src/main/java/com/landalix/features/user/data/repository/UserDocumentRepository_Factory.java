package com.landalix.features.user.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.user.data.api.UserApi;

import inject.Provider2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserDocumentRepository_Factory implements Provider2<UserDocumentRepository> {
  private final Provider2<CacheManager> cacheManagerProvider;

  private final Provider2<UserApi> userApiProvider;

  private final Provider2<Logger> loggerProvider;

  @Override
  public UserDocumentRepository get() {
    // The argument order here (cache, API, logger) must match the repository constructor. The
    // types differ, so a wrong order will not compile.
    return newInstance(cacheManagerProvider.get(), userApiProvider.get(), loggerProvider.get());
  }

  // The providers are stored as given. Nothing is resolved until get().
  private UserDocumentRepository_Factory(Provider2<CacheManager> cacheManagerProvider,
      Provider2<UserApi> userApiProvider, Provider2<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.userApiProvider = userApiProvider;
    this.loggerProvider = loggerProvider;
  }

  // A new factory on every call, unlike the singleton holder used for dependency-free factories.
  public static UserDocumentRepository_Factory create(
      Provider2<CacheManager> cacheManagerProvider, Provider2<UserApi> userApiProvider,
      Provider2<Logger> loggerProvider) {
    return new UserDocumentRepository_Factory(cacheManagerProvider, userApiProvider, loggerProvider);
  }

  public static UserDocumentRepository newInstance(CacheManager cacheManager, UserApi userApi,
      Logger logger) {
    return new UserDocumentRepository(cacheManager, userApi, logger);
  }
}
