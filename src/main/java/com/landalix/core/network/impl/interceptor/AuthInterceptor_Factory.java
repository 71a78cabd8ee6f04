package com.landalix.core.network.impl.interceptor;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.impl.AuthenticationEventBus;
import com.landalix.core.network.impl.TokenRefresher;

import inject.Provider2;

/**
 * Builds a new AuthInterceptor on every get(). It uses the same TokenManager, TokenRefresher and
 * AuthenticationEventBus types as ApiResponseInterceptor, but takes no Json.
 */
public final class AuthInterceptor_Factory implements Provider2<AuthInterceptor> {
  private final Provider2<TokenManager> tokenManagerProvider;

  private final Provider2<TokenRefresher> tokenRefresherProvider;

  private final Provider2<AuthenticationEventBus> authEventBusProvider;

  private final Provider2<Logger> loggerProvider;

  private AuthInterceptor_Factory(Provider2<TokenManager> tokenManagerProvider,
      Provider2<TokenRefresher> tokenRefresherProvider,
      Provider2<AuthenticationEventBus> authEventBusProvider, Provider2<Logger> loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.authEventBusProvider = authEventBusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthInterceptor get() {
    // Each call resolves all four providers again, so scoping decides whether interceptors share
    // them.
    return newInstance(tokenManagerProvider.get(), tokenRefresherProvider.get(), authEventBusProvider.get(), loggerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider2<TokenManager> tokenManagerProvider,
      Provider2<TokenRefresher> tokenRefresherProvider,
      Provider2<AuthenticationEventBus> authEventBusProvider, Provider2<Logger> loggerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider, tokenRefresherProvider, authEventBusProvider, loggerProvider);
  }

  /**
   * The argument order follows the AuthInterceptor constructor.
   */
  public static AuthInterceptor newInstance(TokenManager tokenManager, TokenRefresher tokenRefresher,
      AuthenticationEventBus authEventBus, Logger logger) {
    return new AuthInterceptor(tokenManager, tokenRefresher, authEventBus, logger);
  }
}
