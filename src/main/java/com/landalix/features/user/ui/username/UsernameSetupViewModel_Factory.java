package com.landalix.features.user.ui.username;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.migration.UserDataMigrationService;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.api.TokenRefreshService;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.user.data.api.UserApi;

import inject.Provider2;

/**
 * Builds UsernameSetupViewModel from seven providers. get() asks every provider again on each
 * call, so each call creates a new view model from whatever instances the providers return at that
 * moment.
 */
public final class UsernameSetupViewModel_Factory implements Provider2<UsernameSetupViewModel> {
  private final Provider2<UserApi> userApiProvider;

  private final Provider2<TokenManager> tokenManagerProvider;

  private final Provider2<TokenRefreshService> tokenRefreshServiceProvider;

  private final Provider2<UserRepository> userRepositoryProvider;

  private final Provider2<UserDataMigrationService> migrationServiceProvider;

  private final Provider2<I18nProvider> i18nProvider;

  private final Provider2<Logger> loggerProvider;

  private UsernameSetupViewModel_Factory(Provider2<UserApi> userApiProvider,
      Provider2<TokenManager> tokenManagerProvider,
      Provider2<TokenRefreshService> tokenRefreshServiceProvider,
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<UserDataMigrationService> migrationServiceProvider,
      Provider2<I18nProvider> i18nProvider, Provider2<Logger> loggerProvider) {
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
    // Provider order must match newInstance and the constructor. All seven types differ, so a
    // mismatch fails to compile instead of binding the wrong dependency.
    return newInstance(userApiProvider.get(), tokenManagerProvider.get(),
        tokenRefreshServiceProvider.get(), userRepositoryProvider.get(),
        migrationServiceProvider.get(), i18nProvider.get(), loggerProvider.get());
  }

  /**
   * Entry point for the injection graph. It only stores the providers without calling them, so no
   * dependency is created until get().
   */
  public static UsernameSetupViewModel_Factory create(Provider2<UserApi> userApiProvider,
      Provider2<TokenManager> tokenManagerProvider,
      Provider2<TokenRefreshService> tokenRefreshServiceProvider,
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<UserDataMigrationService> migrationServiceProvider,
      Provider2<I18nProvider> i18nProvider, Provider2<Logger> loggerProvider) {
    return new UsernameSetupViewModel_Factory(userApiProvider, tokenManagerProvider, tokenRefreshServiceProvider, userRepositoryProvider, migrationServiceProvider, i18nProvider, loggerProvider);
  }

  /**
   * Constructs the view model directly for callers that already hold every dependency, with no
   * providers involved.
   */
  public static UsernameSetupViewModel newInstance(UserApi userApi, TokenManager tokenManager,
      TokenRefreshService tokenRefreshService, UserRepository userRepository,
      UserDataMigrationService migrationService, I18nProvider i18nProvider, Logger logger) {
    return new UsernameSetupViewModel(userApi, tokenManager, tokenRefreshService, userRepository, migrationService, i18nProvider, logger);
  }
}
