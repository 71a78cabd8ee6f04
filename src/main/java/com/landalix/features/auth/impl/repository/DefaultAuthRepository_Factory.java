/*
 * Builds DefaultAuthRepository objects for Dagger by keeping one Factory for each of the seven
 * constructor dependencies. A caller gets an instance through create and then calls get. get pulls
 * a value from every provider and passes them to newInstance, which calls the constructor
 * directly. Nothing is cached here, so each get returns a new repository.
 */
package com.landalix.features.auth.impl.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.core.storage.api.SecureStorage;
import com.landalix.features.auth.data.api.AuthApi;
import com.landalix.features.auth.impl.mapper.AuthMapper;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class DefaultAuthRepository_Factory implements Factory<DefaultAuthRepository> {
  private final Factory<AuthApi> authApiProvider;

  private final Factory<TokenManager> tokenManagerProvider;

  private final Factory<SecureStorage> secureStorageProvider;

  private final Factory<UserCenter> userCenterProvider;

  private final Factory<AuthMapper> authMapperProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  /**
   * Private, so create is the only way to build one. The providers are stored as given, with no
   * null check.
   */
  private DefaultAuthRepository_Factory(Factory<AuthApi> authApiProvider,
      Factory<TokenManager> tokenManagerProvider, Factory<SecureStorage> secureStorageProvider,
      Factory<UserCenter> userCenterProvider, Factory<AuthMapper> authMapperProvider,
      Factory<Logger> loggerProvider, Factory<CacheManager> cacheManagerProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.userCenterProvider = userCenterProvider;
    this.authMapperProvider = authMapperProvider;
    this.loggerProvider = loggerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public DefaultAuthRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, from
    // the API through the cache manager. If one throws, no repository is built and the providers
    // after it are not asked.
    return newInstance(authApiProvider.get(), tokenManagerProvider.get(), secureStorageProvider.get(), userCenterProvider.get(), authMapperProvider.get(), loggerProvider.get(), cacheManagerProvider.get());
  }

  public static DefaultAuthRepository_Factory create(Factory<AuthApi> authApiProvider,
      Factory<TokenManager> tokenManagerProvider, Factory<SecureStorage> secureStorageProvider,
      Factory<UserCenter> userCenterProvider, Factory<AuthMapper> authMapperProvider,
      Factory<Logger> loggerProvider, Factory<CacheManager> cacheManagerProvider) {
    return new DefaultAuthRepository_Factory(authApiProvider, tokenManagerProvider, secureStorageProvider, userCenterProvider, authMapperProvider, loggerProvider, cacheManagerProvider);
  }

  /**
   * The seven parameter types are all distinct, so passing arguments to the constructor in the
   * wrong order fails to compile.
   */
  public static DefaultAuthRepository newInstance(AuthApi authApi, TokenManager tokenManager,
      SecureStorage secureStorage, UserCenter userCenter, AuthMapper authMapper, Logger logger,
      CacheManager cacheManager) {
    return new DefaultAuthRepository(authApi, tokenManager, secureStorage, userCenter, authMapper, logger, cacheManager);
  }
}
