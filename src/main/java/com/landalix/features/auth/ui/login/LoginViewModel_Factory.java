/*
 * Builds LoginViewModel instances for Dagger from an auth repository, an anti-abuse manager, a
 * Firebase token manager, an I18nProvider and a logger. create captures one provider per
 * dependency, get resolves all five on every call and calls newInstance, which invokes the view
 * model constructor.
 */
package com.landalix.features.auth.ui.login;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.auth.ui.thirdparty.FirebaseTokenManager;
import com.landalix.features.auth.utils.AntiAbuseManager;

import dagger.internal.Factory;

public final class LoginViewModel_Factory implements Factory {
  private final Factory authRepositoryProvider;

  private final Factory antiAbuseManagerProvider;

  private final Factory firebaseTokenManagerProvider;

  private final Factory i18nProvider;

  private final Factory loggerProvider;

  /**
   * Providers are stored by name and get casts each one's value to the type of its constructor
   * slot, so passing them to create in the wrong order causes a ClassCastException.
   */
  private LoginViewModel_Factory(Factory authRepositoryProvider,
      Factory antiAbuseManagerProvider,
      Factory firebaseTokenManagerProvider,
      Factory i18nProvider, Factory loggerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.antiAbuseManagerProvider = antiAbuseManagerProvider;
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
    this.i18nProvider = i18nProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Nothing is cached: each call builds a new LoginViewModel from whatever the providers return
    // at that moment.
    return newInstance((AuthRepository) authRepositoryProvider.get(), (AntiAbuseManager) antiAbuseManagerProvider.get(), (FirebaseTokenManager) firebaseTokenManagerProvider.get(), (I18nProvider) i18nProvider.get(), (Logger) loggerProvider.get());
  }

  public static LoginViewModel_Factory create(Factory authRepositoryProvider,
      Factory antiAbuseManagerProvider,
      Factory firebaseTokenManagerProvider,
      Factory i18nProvider, Factory loggerProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, antiAbuseManagerProvider, firebaseTokenManagerProvider, i18nProvider, loggerProvider);
  }

  /**
   * Direct construction path for callers whose dependencies are already resolved.
   */
  public static LoginViewModel newInstance(AuthRepository authRepository,
      AntiAbuseManager antiAbuseManager, FirebaseTokenManager firebaseTokenManager,
      I18nProvider i18nProvider, Logger logger) {
    return new LoginViewModel(authRepository, antiAbuseManager, firebaseTokenManager, i18nProvider, logger);
  }
}
