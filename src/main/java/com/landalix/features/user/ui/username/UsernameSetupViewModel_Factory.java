/*
 * Builds UsernameSetupViewModel instances from seven dependency factories. create() stores the
 * factories, and each get() pulls one value from every factory and passes them to newInstance in
 * constructor order. newInstance then calls the view model's constructor. Each factory decides
 * whether its dependency is shared or new, but the view model itself is new on every call.
 */
package com.landalix.features.user.ui.username;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.migration.UserDataMigrationService;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.api.TokenRefreshService;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.user.data.api.UserApi;

import dagger.internal.Factory;

public final class UsernameSetupViewModel_Factory implements Factory<UsernameSetupViewModel> {
  private final Factory<UserApi> userApiProvider;

  private final Factory<TokenManager> tokenManagerProvider;

  private final Factory<TokenRefreshService> tokenRefreshServiceProvider;

  private final Factory<UserRepository> userRepositoryProvider;

  private final Factory<UserDataMigrationService> migrationServiceProvider;

  private final Factory<I18nProvider> i18nProvider;

  private final Factory<Logger> loggerProvider;

  /**
   * Private, so create() is the only way to obtain this factory; it only stores the factories and
   * calls none of them.
   */
  private UsernameSetupViewModel_Factory(Factory<UserApi> userApiProvider,
      Factory<TokenManager> tokenManagerProvider,
      Factory<TokenRefreshService> tokenRefreshServiceProvider,
      Factory<UserRepository> userRepositoryProvider,
      Factory<UserDataMigrationService> migrationServiceProvider,
      Factory<I18nProvider> i18nProvider, Factory<Logger> loggerProvider) {
    this.userApiProvider = userApiProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRefreshServiceProvider = tokenRefreshServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.migrationServiceProvider = migrationServiceProvider;
    this.i18nProvider = i18nProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UsernameSetupViewModel get() {
    // Dependencies are fetched here, on every call, rather than at construction, so an exception
    // from any factory's get() comes out of this call.
    return newInstance(userApiProvider.get(), tokenManagerProvider.get(),
        tokenRefreshServiceProvider.get(), userRepositoryProvider.get(),
        migrationServiceProvider.get(), i18nProvider.get(), loggerProvider.get());
  }

  public static UsernameSetupViewModel_Factory create(Factory<UserApi> userApiProvider,
      Factory<TokenManager> tokenManagerProvider,
      Factory<TokenRefreshService> tokenRefreshServiceProvider,
      Factory<UserRepository> userRepositoryProvider,
      Factory<UserDataMigrationService> migrationServiceProvider,
      Factory<I18nProvider> i18nProvider, Factory<Logger> loggerProvider) {
    // The arguments keep the same order as the fields and as the parameters, so swapping two
    // factories of different types fails to compile.
    return new UsernameSetupViewModel_Factory(userApiProvider, tokenManagerProvider, tokenRefreshServiceProvider, userRepositoryProvider, migrationServiceProvider, i18nProvider, loggerProvider);
  }

  /**
   * Builds the view model straight from dependencies already in hand, without the factories; the
   * argument order matches the view model constructor's.
   */
  public static UsernameSetupViewModel newInstance(UserApi userApi, TokenManager tokenManager,
      TokenRefreshService tokenRefreshService, UserRepository userRepository,
      UserDataMigrationService migrationService, I18nProvider i18nProvider, Logger logger) {
    return new UsernameSetupViewModel(userApi, tokenManager, tokenRefreshService, userRepository, migrationService, i18nProvider, logger);
  }
}
