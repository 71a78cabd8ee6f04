/*
 * Builds SessionManagerImpl objects from four providers: token manager, user session manager,
 * cache manager and logger. The factory only stores the providers until get() is called. get()
 * then resolves each one in constructor order, casts it and passes the results to newInstance(),
 * giving a new manager per call.
 */
package com.landalix.core.common.impl.session;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class SessionManagerImpl_Factory implements Factory {
  private final Provider tokenManagerProvider;

  // Holds the source of a UserSessionManager, which is injected into SessionManagerImpl rather
  // than being that class itself.
  private final Provider userSessionManagerProvider;

  private final Provider cacheManagerProvider;

  private final Provider loggerProvider;

  private SessionManagerImpl_Factory(Provider tokenManagerProvider,
      Provider userSessionManagerProvider,
      Provider cacheManagerProvider, Provider loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SessionManagerImpl get() {
    // Providers are resolved left to right each time. Any provider bound to the wrong type makes
    // its cast throw ClassCastException before the manager is built.
    return newInstance((TokenManager) tokenManagerProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (CacheManager) cacheManagerProvider.get(), (Logger) loggerProvider.get());
  }

  public static SessionManagerImpl_Factory create(Provider tokenManagerProvider,
      Provider userSessionManagerProvider,
      Provider cacheManagerProvider, Provider loggerProvider) {
    return new SessionManagerImpl_Factory(tokenManagerProvider, userSessionManagerProvider, cacheManagerProvider, loggerProvider);
  }

  public static SessionManagerImpl newInstance(TokenManager tokenManager,
      UserSessionManager userSessionManager, CacheManager cacheManager, Logger logger) {
    // Direct construction path for callers that already hold all four dependencies. It keeps the
    // same argument order as get().
    return new SessionManagerImpl(tokenManager, userSessionManager, cacheManager, logger);
  }
}
