/*
 * Builds UserSettingsRepositoryImpl objects from nine dependencies: networking, token, locale,
 * session and user-center services, a UserMapper, a kotlinx Json instance, a cache manager and a
 * logger. create() stores one provider per dependency through the private constructor. get() then
 * calls every provider once and passes the results, in the same order, to newInstance(), which
 * invokes the constructor. Each get() therefore creates a new repository, and any sharing of the
 * dependencies comes from the providers themselves.
 */
package com.landalix.features.user.data.repository;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.data.mapper.UserMapper;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSettingsRepositoryImpl_Factory implements Factory<UserSettingsRepositoryImpl> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<UserMapper> userMapperProvider;

  private final Factory<TokenManager> tokenManagerProvider;

  private final Factory<LocaleManager> localeManagerProvider;

  private final Factory<UserCenter> userCenterProvider;

  private final Factory<UserSessionManager> userSessionManagerProvider;

  // Supplies the kotlinx Json instance passed to the repository; its configuration is decided by
  // the provider, not here.
  private final Factory<Json> jsonProvider;

  private final Factory<Logger> loggerProvider;

  @Override
  public UserSettingsRepositoryImpl get() {
    // Providers are queried left to right in parameter order; if any of them throws, the remaining
    // providers are not called and no repository is built.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), userMapperProvider.get(), tokenManagerProvider.get(), localeManagerProvider.get(), userCenterProvider.get(), userSessionManagerProvider.get(), jsonProvider.get(), loggerProvider.get());
  }

  // The constructor is private, so instances come only through create(). Each provider is assigned
  // to its matching field, and because every parameter type differs, a swapped argument would not
  // compile.
  private UserSettingsRepositoryImpl_Factory(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<UserMapper> userMapperProvider,
      Factory<TokenManager> tokenManagerProvider,
      Factory<LocaleManager> localeManagerProvider, Factory<UserCenter> userCenterProvider,
      Factory<UserSessionManager> userSessionManagerProvider, Factory<Json> jsonProvider,
      Factory<Logger> loggerProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.userMapperProvider = userMapperProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.userCenterProvider = userCenterProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserSettingsRepositoryImpl_Factory create(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<UserMapper> userMapperProvider,
      Factory<TokenManager> tokenManagerProvider,
      Factory<LocaleManager> localeManagerProvider, Factory<UserCenter> userCenterProvider,
      Factory<UserSessionManager> userSessionManagerProvider, Factory<Json> jsonProvider,
      Factory<Logger> loggerProvider) {
    return new UserSettingsRepositoryImpl_Factory(networkClientProvider, cacheManagerProvider, userMapperProvider, tokenManagerProvider, localeManagerProvider, userCenterProvider, userSessionManagerProvider, jsonProvider, loggerProvider);
  }

  // Builds the repository directly from ready values without any provider, and the argument order
  // must match the constructor exactly.
  public static UserSettingsRepositoryImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager, UserMapper userMapper, TokenManager tokenManager,
      LocaleManager localeManager, UserCenter userCenter, UserSessionManager userSessionManager,
      Json json, Logger logger) {
    return new UserSettingsRepositoryImpl(networkClient, cacheManager, userMapper, tokenManager, localeManager, userCenter, userSessionManager, json, logger);
  }
}
