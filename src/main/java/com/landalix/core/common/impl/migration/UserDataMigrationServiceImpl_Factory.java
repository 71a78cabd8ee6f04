/*
 * Builds UserDataMigrationServiceImpl objects from four providers: token manager, user session
 * manager, the set of UserDataMigrator objects and a logger. create() stores the providers, and
 * get() resolves all four, casts them and hands them to newInstance(), which calls the
 * constructor. Each get() asks every provider again and returns a new service.
 */
package com.landalix.core.common.impl.migration;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.migration.UserDataMigrator;
import com.landalix.core.common.api.session.UserSessionManager;
import com.landalix.core.network.api.TokenManager;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Set;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserDataMigrationServiceImpl_Factory implements Factory {
  private final Provider tokenManagerProvider;

  private final Provider userSessionManagerProvider;

  // Yields a Set rather than a single object, so several migrators can reach the service together.
  // The cast in get() does not check the element type.
  private final Provider migratorsProvider;

  private final Provider loggerProvider;

  private UserDataMigrationServiceImpl_Factory(Provider tokenManagerProvider,
      Provider userSessionManagerProvider,
      Provider migratorsProvider, Provider loggerProvider) {
    this.tokenManagerProvider = tokenManagerProvider;
    this.userSessionManagerProvider = userSessionManagerProvider;
    this.migratorsProvider = migratorsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UserDataMigrationServiceImpl get() {
    // The providers are called left to right, in constructor order. The raw Set cast lets a set of
    // any element type through; a wrong element type only surfaces when the service reads the set.
    // A non-Set value throws ClassCastException here.
    return newInstance((TokenManager) tokenManagerProvider.get(), (UserSessionManager) userSessionManagerProvider.get(), (Set) migratorsProvider.get(), (Logger) loggerProvider.get());
  }

  public static UserDataMigrationServiceImpl_Factory create(
      Provider tokenManagerProvider,
      Provider userSessionManagerProvider,
      Provider migratorsProvider, Provider loggerProvider) {
    return new UserDataMigrationServiceImpl_Factory(tokenManagerProvider, userSessionManagerProvider, migratorsProvider, loggerProvider);
  }

  // Builds a service directly from objects already in hand, with no provider involved. The
  // arguments must follow the constructor's order.
  public static UserDataMigrationServiceImpl newInstance(TokenManager tokenManager,
      UserSessionManager userSessionManager, Set<UserDataMigrator> migrators, Logger logger) {
    return new UserDataMigrationServiceImpl(tokenManager, userSessionManager, migrators, logger);
  }
}
