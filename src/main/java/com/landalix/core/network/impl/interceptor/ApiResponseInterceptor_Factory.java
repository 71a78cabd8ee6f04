/*
 * Constructs ApiResponseInterceptor with five collaborators: token manager, token refresher,
 * authentication event bus, Json and logger. create() captures the providers without resolving
 * them. get() resolves each one, left to right, and hands the results to newInstance, which calls
 * the constructor directly. Each get() therefore yields a distinct interceptor, though the
 * dependencies it receives may be shared if their providers are scoped.
 */
package com.landalix.core.network.impl.interceptor;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.impl.AuthenticationEventBus;
import com.landalix.core.network.impl.TokenRefresher;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ApiResponseInterceptor_Factory implements Factory<ApiResponseInterceptor> {
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<TokenRefresher> tokenRefresherProvider;

  private final Provider<AuthenticationEventBus> authEventBusProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<Logger> loggerProvider;

  private ApiResponseInterceptor_Factory(Provider<TokenManager> tokenManagerProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<AuthenticationEventBus> authEventBusProvider, Provider<Json> jsonProvider,
      Provider<Logger> loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.authEventBusProvider = authEventBusProvider;
    this.jsonProvider = jsonProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ApiResponseInterceptor get() {
    // Providers are queried in the order the constructor takes them. Any provider with side
    // effects therefore runs with tokenManager first and logger last.
    return newInstance(tokenManagerProvider.get(), tokenRefresherProvider.get(), authEventBusProvider.get(), jsonProvider.get(), loggerProvider.get());
  }

  public static ApiResponseInterceptor_Factory create(
      Provider<TokenManager> tokenManagerProvider,
      Provider<TokenRefresher> tokenRefresherProvider,
      Provider<AuthenticationEventBus> authEventBusProvider, Provider<Json> jsonProvider,
      Provider<Logger> loggerProvider) {
    return new ApiResponseInterceptor_Factory(tokenManagerProvider, tokenRefresherProvider, authEventBusProvider, jsonProvider, loggerProvider);
  }

  // Static, so an interceptor can be built from ready instances without providers. It adds no null
  // checks of its own.
  public static ApiResponseInterceptor newInstance(TokenManager tokenManager,
      TokenRefresher tokenRefresher, AuthenticationEventBus authEventBus, Json json, Logger logger) {
    return new ApiResponseInterceptor(tokenManager, tokenRefresher, authEventBus, json, logger);
  }
}
