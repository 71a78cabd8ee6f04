package com.landalix.core.common.api.session;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.TokenManager;

import g4.c_2;

public final class UserSessionManager_Factory implements c_2 {
  private final c_2 tokenManagerProvider;

  private final c_2 loggerProvider;

  /**
   * Each call resolves both providers and builds a new UserSessionManager, and nothing is cached
   * here.
   */
  @Override
  public UserSessionManager get() {
    return newInstance((TokenManager) tokenManagerProvider.get(), (Logger) loggerProvider.get());
  }

  private UserSessionManager_Factory(c_2 tokenManagerProvider,
      c_2 loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static UserSessionManager_Factory create(c_2 tokenManagerProvider,
      c_2 loggerProvider) {
    return new UserSessionManager_Factory(tokenManagerProvider, loggerProvider);
  }

  public static UserSessionManager newInstance(TokenManager tokenManager, Logger logger) {
    return new UserSessionManager(tokenManager, logger);
  }
}
