/*
 * Constructs AuthInterceptor from a token manager, token refresher, authentication event bus and
 * logger. These are the collaborators ApiResponseInterceptor_Factory uses, without Json. create()
 * stores the four providers, and get() resolves them in parameter order and passes them to
 * newInstance. Each get() therefore returns a new interceptor.
 */
package com.landalix.core.network.impl.interceptor;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.impl.AuthenticationEventBus;
import com.landalix.core.network.impl.TokenRefresher;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<TokenRefresher> tokenRefresherProvider;

  private final Provider<AuthenticationEventBus> authEventBusProvider;

  private final Provider<Logger> loggerProvider;

  // Private, so instances come only through create(). This keeps the stored provider order tied to
  // the constructor signature.
  private AuthInterceptor_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<AuthenticationEventBus> authEventBusProvider, Provider<Logger> loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.authEventBusProvider = authEventBusProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(tokenManagerProvider.get(), tokenRefresherProvider.get(), authEventBusProvider.get(), loggerProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<TokenManager> tokenManagerProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<AuthenticationEventBus> authEventBusProvider, Provider<Logger> loggerProvider) {
    return new AuthInterceptor_Factory(tokenManagerProvider, tokenRefresherProvider, authEventBusProvider, loggerProvider);
  }

  // Calls the constructor with whatever it is given. No null check happens here, unlike the
  // provide methods that go through checkNotNullFromProvides.
  public static AuthInterceptor newInstance(TokenManager tokenManager, TokenRefresher tokenRefresher,
      AuthenticationEventBus authEventBus, Logger logger) {
    return new AuthInterceptor(tokenManager, tokenRefresher, authEventBus, logger);
  }
}
