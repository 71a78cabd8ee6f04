package com.landalix.core.common.impl.session;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.storage.api.CacheManager;

import g4.c_2;

/**
 * Builds a new SessionManagerImpl on each get call from four providers, which are queried in
 * constructor order.
 */
public final class SessionManagerImpl_Factory implements c_2 {
  private final c_2 tokenManagerProvider;

  private final c_2 userSessionManagerProvider;

  private final c_2 cacheManagerProvider;

  private final c_2 loggerProvider;

  private SessionManagerImpl_Factory(c_2 tokenManagerProvider,
      c_2 userSessionManagerProvider,
      c_2 cacheManagerProvider, c_2 loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // Every result is cast to its declared parameter type. Two providers swapped in create would
    // still compile, but this call would then throw ClassCastException.
    return newInstance((TokenManager) tokenManagerProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (CacheManager) cacheManagerProvider.get(), (Logger) loggerProvider.get());
  }

  public static SessionManagerImpl_Factory create(c_2 tokenManagerProvider,
      c_2 userSessionManagerProvider,
      c_2 cacheManagerProvider, c_2 loggerProvider) {
    return new SessionManagerImpl_Factory(tokenManagerProvider, userSessionManagerProvider, cacheManagerProvider, loggerProvider);
  }

  public static SessionManagerImpl newInstance(TokenManager tokenManager,
      UserSessionManager userSessionManager, CacheManager cacheManager, Logger logger) {
    return new SessionManagerImpl(tokenManager, userSessionManager, cacheManager, logger);
  }
}
