package com.landalix.features.user.data.repository;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.data.mapper.UserMapper;

import inject.Provider2;

import kotlinx.serialization.json.Json;

/**
 * Builds UserSettingsRepositoryImpl from nine providers. Nothing is cached here: every get()
 * returns a new repository and calls all nine providers once each.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSettingsRepositoryImpl_Factory implements Provider2<UserSettingsRepositoryImpl> {
  private final Provider2<NetworkClient> networkClientProvider;

  private final Provider2<CacheManager> cacheManagerProvider;

  private final Provider2<UserMapper> userMapperProvider;

  private final Provider2<TokenManager> tokenManagerProvider;

  private final Provider2<LocaleManager> localeManagerProvider;

  private final Provider2<UserCenter> userCenterProvider;

  private final Provider2<UserSessionManager> userSessionManagerProvider;

  private final Provider2<Json> jsonProvider;

  private final Provider2<Logger> loggerProvider;

  @Override
  public UserSettingsRepositoryImpl get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never called. All nine parameter types differ, so an argument out of order fails to compile
    // rather than passing the wrong dependency.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), userMapperProvider.get(), tokenManagerProvider.get(), localeManagerProvider.get(), userCenterProvider.get(), userSessionManagerProvider.get(), jsonProvider.get(), loggerProvider.get());
  }

  private UserSettingsRepositoryImpl_Factory(Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider, Provider2<UserMapper> userMapperProvider,
      Provider2<TokenManager> tokenManagerProvider,
      Provider2<LocaleManager> localeManagerProvider, Provider2<UserCenter> userCenterProvider,
      Provider2<UserSessionManager> userSessionManagerProvider, Provider2<Json> jsonProvider,
      Provider2<Logger> loggerProvider) {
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

  // create() only stores the providers and resolves nothing. Providers for dependencies that are
  // not ready yet can be passed here, as long as they are ready before the first get().
  public static UserSettingsRepositoryImpl_Factory create(
      Provider2<NetworkClient> networkClientProvider,
      Provider2<CacheManager> cacheManagerProvider, Provider2<UserMapper> userMapperProvider,
      Provider2<TokenManager> tokenManagerProvider,
      Provider2<LocaleManager> localeManagerProvider, Provider2<UserCenter> userCenterProvider,
      Provider2<UserSessionManager> userSessionManagerProvider, Provider2<Json> jsonProvider,
      Provider2<Logger> loggerProvider) {
    return new UserSettingsRepositoryImpl_Factory(networkClientProvider, cacheManagerProvider, userMapperProvider, tokenManagerProvider, localeManagerProvider, userCenterProvider, userSessionManagerProvider, jsonProvider, loggerProvider);
  }

  // For callers that already hold all nine instances. No provider is involved, and the values go
  // straight to the constructor in the same order.
  public static UserSettingsRepositoryImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager, UserMapper userMapper, TokenManager tokenManager,
      LocaleManager localeManager, UserCenter userCenter, UserSessionManager userSessionManager,
      Json json, Logger logger) {
    return new UserSettingsRepositoryImpl(networkClient, cacheManager, userMapper, tokenManager, localeManager, userCenter, userSessionManager, json, logger);
  }
}
