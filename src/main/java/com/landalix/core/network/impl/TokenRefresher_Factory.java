/*
 * Builds TokenRefresher objects from four providers: token manager, network config,
 * HeaderInterceptor and logger. create() stores them, and get() resolves each in constructor
 * order, casts it and calls newInstance(), giving a new refresher on every call.
 */
package com.landalix.core.network.impl;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkConfig;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.impl.interceptor.HeaderInterceptor;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class TokenRefresher_Factory implements Factory {
  private final Provider tokenManagerProvider;

  private final Provider networkConfigProvider;

  // Yields the concrete HeaderInterceptor from the interceptor package rather than an interface
  // type.
  private final Provider headerInterceptorProvider;

  private final Provider loggerProvider;

  private TokenRefresher_Factory(Provider tokenManagerProvider,
      Provider networkConfigProvider,
      Provider headerInterceptorProvider, Provider loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TokenRefresher get() {
    // Providers are called left to right each time. A provider that returns the wrong type throws
    // ClassCastException before the refresher is built, and providers already resolved are not
    // released.
    return newInstance((TokenManager) tokenManagerProvider.get(), (NetworkConfig) networkConfigProvider.get(), (HeaderInterceptor) headerInterceptorProvider.get(), (Logger) loggerProvider.get());
  }

  public static TokenRefresher_Factory create(Provider tokenManagerProvider,
      Provider networkConfigProvider,
      Provider headerInterceptorProvider, Provider loggerProvider) {
    return new TokenRefresher_Factory(tokenManagerProvider, networkConfigProvider, headerInterceptorProvider, loggerProvider);
  }

  public static TokenRefresher newInstance(TokenManager tokenManager, NetworkConfig networkConfig,
      HeaderInterceptor headerInterceptor, Logger logger) {
    // Direct construction path for callers that already hold all four dependencies. It keeps the
    // same order as get().
    return new TokenRefresher(tokenManager, networkConfig, headerInterceptor, logger);
  }
}
