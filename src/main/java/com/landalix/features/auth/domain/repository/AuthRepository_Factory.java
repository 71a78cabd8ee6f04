/*
 * Builds AuthRepository instances for Dagger from nine collaborators covering the network API,
 * tokens, storage, sessions, caching, mapping and logging. create stores one provider per
 * collaborator; get resolves all of them on each call and passes them to newInstance, which
 * invokes the AuthRepository constructor directly rather than going through a module, so the
 * result needs no null check.
 */
package com.landalix.features.auth.domain.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.SessionManager;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.core.storage.api.SecureStorage;
import com.landalix.features.auth.data.mapper.AuthMapper;
import com.landalix.features.auth.data.remote.AuthApi;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class AuthRepository_Factory implements Factory {
  /**
   * Each field is an untyped provider whose value get casts to the matching dependency type, so
   * the order of arguments to create must match the order of the parameters.
   */
  private final Factory authApiProvider;

  private final Factory tokenManagerProvider;

  private final Factory secureStorageProvider;

  private final Factory userCenterProvider;

  private final Factory authMapperProvider;

  private final Factory loggerProvider;

  private final Factory userSessionManagerProvider;

  private final Factory sessionManagerProvider;

  private final Factory cacheManagerProvider;

  /**
   * Private, so instances come only through create.
   */
  private AuthRepository_Factory(Factory authApiProvider,
      Factory tokenManagerProvider, Factory secureStorageProvider,
      Factory userCenterProvider, Factory authMapperProvider,
      Factory loggerProvider, Factory userSessionManagerProvider,
      Factory sessionManagerProvider,
      Factory cacheManagerProvider) {
    this.authApiProvider = authApiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.userCenterProvider = userCenterProvider;
    this.authMapperProvider = authMapperProvider;
    this.loggerProvider = loggerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // All nine providers are called every time get runs, so any reuse of these dependencies is
    // decided by the providers, not by this factory.
    return newInstance((AuthApi) authApiProvider.get(), (TokenManager) tokenManagerProvider.get(), (SecureStorage) secureStorageProvider.get(), (UserCenter) userCenterProvider.get(), (AuthMapper) authMapperProvider.get(), (Logger) loggerProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (SessionManager) sessionManagerProvider.get(), (CacheManager) cacheManagerProvider.get());
  }

  public static AuthRepository_Factory create(Factory authApiProvider,
      Factory tokenManagerProvider, Factory secureStorageProvider,
      Factory userCenterProvider, Factory authMapperProvider,
      Factory loggerProvider, Factory userSessionManagerProvider,
      Factory sessionManagerProvider,
      Factory cacheManagerProvider) {
    return new AuthRepository_Factory(authApiProvider, tokenManagerProvider, secureStorageProvider, userCenterProvider, authMapperProvider, loggerProvider, userSessionManagerProvider, sessionManagerProvider, cacheManagerProvider);
  }

  /**
   * Lets callers build an AuthRepository from already resolved dependencies; the argument order
   * mirrors the constructor exactly.
   */
  public static AuthRepository newInstance(AuthApi authApi, TokenManager tokenManager,
      SecureStorage secureStorage, UserCenter userCenter, AuthMapper authMapper, Logger logger,
      UserSessionManager userSessionManager, SessionManager sessionManager,
      CacheManager cacheManager) {
    // Returns a new repository on each call; nothing here keeps the instance.
    return new AuthRepository(authApi, tokenManager, secureStorage, userCenter, authMapper, logger, userSessionManager, sessionManager, cacheManager);
  }
}
