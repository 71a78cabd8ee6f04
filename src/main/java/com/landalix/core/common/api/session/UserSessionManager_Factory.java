/*
 * Builds a UserSessionManager from a TokenManager and a Logger through Dagger's Factory interface.
 * create stores the two providers. Each get call asks both providers for a value and passes the
 * results to newInstance, which calls the constructor directly.
 */
package com.landalix.core.common.api.session;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserSessionManager_Factory implements Factory {
  private final Provider tokenManagerProvider;

  private final Provider loggerProvider;

  @Override
  public UserSessionManager get() {
    // The token manager is fetched before the logger. Every call constructs a new
    // UserSessionManager, so no instance is cached here.
    return newInstance((TokenManager) tokenManagerProvider.get(), (Logger) loggerProvider.get());
  }

  private UserSessionManager_Factory(Provider tokenManagerProvider,
      Provider loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  public static UserSessionManager_Factory create(Provider tokenManagerProvider,
      Provider loggerProvider) {
    return new UserSessionManager_Factory(tokenManagerProvider, loggerProvider);
  }

  // Static, so a caller that already holds both dependencies can build the manager without any
  // providers.
  public static UserSessionManager newInstance(TokenManager tokenManager, Logger logger) {
    return new UserSessionManager(tokenManager, logger);
  }
}
