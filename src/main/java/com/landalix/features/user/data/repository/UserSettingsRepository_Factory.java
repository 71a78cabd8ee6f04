/*
 * Builds UserSettingsRepository objects from a cache manager, a locale manager, a UserApi, a
 * kotlinx Json instance and a logger. create() stores the five providers, and get() asks each for
 * a value and passes them to newInstance(), which calls the constructor, so every get() returns a
 * new repository. Unlike UserSettingsRepositoryImpl_Factory, this class takes a UserApi rather
 * than a NetworkClient and needs no token, session, user-center or mapper dependencies.
 */
package com.landalix.features.user.data.repository;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.user.data.api.UserApi;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSettingsRepository_Factory implements Factory<UserSettingsRepository> {
  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<LocaleManager> localeManagerProvider;

  private final Factory<UserApi> userApiProvider;

  private final Factory<Json> jsonProvider;

  private final Factory<Logger> loggerProvider;

  @Override
  public UserSettingsRepository get() {
    // Providers are called left to right, so the UserApi value is fetched after both managers and
    // before the Json instance.
    return newInstance(cacheManagerProvider.get(), localeManagerProvider.get(), userApiProvider.get(), jsonProvider.get(), loggerProvider.get());
  }

  private UserSettingsRepository_Factory(Factory<CacheManager> cacheManagerProvider,
      Factory<LocaleManager> localeManagerProvider, Factory<UserApi> userApiProvider,
      Factory<Json> jsonProvider, Factory<Logger> loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.userApiProvider = userApiProvider;
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserSettingsRepository_Factory create(Factory<CacheManager> cacheManagerProvider,
      Factory<LocaleManager> localeManagerProvider, Factory<UserApi> userApiProvider,
      Factory<Json> jsonProvider, Factory<Logger> loggerProvider) {
    return new UserSettingsRepository_Factory(cacheManagerProvider, localeManagerProvider, userApiProvider, jsonProvider, loggerProvider);
  }

  // Skips the providers for callers that already hold every dependency.
  public static UserSettingsRepository newInstance(CacheManager cacheManager,
      LocaleManager localeManager, UserApi userApi, Json json, Logger logger) {
    return new UserSettingsRepository(cacheManager, localeManager, userApi, json, logger);
  }
}
