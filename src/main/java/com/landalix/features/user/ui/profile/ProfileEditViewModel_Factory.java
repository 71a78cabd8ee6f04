/*
 * Builds ProfileEditViewModel instances for Dagger from eight providers: file upload, user center,
 * user API, user repository, token manager, token refresh, data migration and i18n. create wraps
 * the providers in a factory. get resolves each provider, casts the result to its service type and
 * hands the eight values to newInstance, which calls the view model constructor in the same order.
 */
package com.landalix.features.user.ui.profile;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.migration.UserDataMigrationService;
import com.landalix.core.network.api.TokenManager;
import com.landalix.core.network.api.TokenRefreshService;
import com.landalix.core.storage.api.FileUploadService;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;
import com.landalix.features.user.data.api.UserApi;
import dagger.internal.Factory;

public final class ProfileEditViewModel_Factory implements Factory {
  private final Factory fileUploadServiceProvider;

  private final Factory userCenterProvider;

  private final Factory userApiProvider;

  private final Factory userRepositoryProvider;

  private final Factory tokenManagerProvider;

  private final Factory tokenRefreshServiceProvider;

  private final Factory migrationServiceProvider;

  /**
   * This field lacks the Provider suffix of its neighbours, but it holds a provider too and get()
   * resolves it like the others.
   */
  private final Factory i18nProvider;

  /**
   * This parameter order is shared positionally with create(), newInstance() and the view model
   * constructor. Every provider has the same type Factory, so swapping two of them, such as the two
   * token providers, still compiles.
   */
  private ProfileEditViewModel_Factory(Factory fileUploadServiceProvider,
      Factory userCenterProvider, Factory userApiProvider,
      Factory userRepositoryProvider,
      Factory tokenManagerProvider,
      Factory tokenRefreshServiceProvider,
      Factory migrationServiceProvider,
      Factory i18nProvider) {
    this.fileUploadServiceProvider = fileUploadServiceProvider;
    this.userCenterProvider = userCenterProvider;
    this.userApiProvider = userApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRefreshServiceProvider = tokenRefreshServiceProvider;
    this.migrationServiceProvider = migrationServiceProvider;
    this.i18nProvider = i18nProvider;
  }

  @Override
  public ProfileEditViewModel get() {
    // Providers are resolved on every call, in argument order, so each get() yields a fresh view
    // model. A provider that returns an unexpected type throws ClassCastException at its cast
    // before the constructor runs.
    return newInstance((FileUploadService) fileUploadServiceProvider.get(), (UserCenter) userCenterProvider.get(), (UserApi) userApiProvider.get(), (UserRepository) userRepositoryProvider.get(), (TokenManager) tokenManagerProvider.get(), (TokenRefreshService) tokenRefreshServiceProvider.get(), (UserDataMigrationService) migrationServiceProvider.get(), (I18nProvider) i18nProvider.get());
  }

  /**
   * Public way to build the factory, since the constructor is private; it only stores the
   * providers and resolves none of them.
   */
  public static ProfileEditViewModel_Factory create(
      Factory fileUploadServiceProvider,
      Factory userCenterProvider, Factory userApiProvider,
      Factory userRepositoryProvider,
      Factory tokenManagerProvider,
      Factory tokenRefreshServiceProvider,
      Factory migrationServiceProvider,
      Factory i18nProvider) {
    return new ProfileEditViewModel_Factory(fileUploadServiceProvider, userCenterProvider, userApiProvider, userRepositoryProvider, tokenManagerProvider, tokenRefreshServiceProvider, migrationServiceProvider, i18nProvider);
  }

  /**
   * Lets callers build the view model directly from services they have already resolved. get()
   * goes through here too, so a change to the constructor's parameters means updating this call,
   * its parameters and the casts in get().
   */
  public static ProfileEditViewModel newInstance(FileUploadService fileUploadService,
      UserCenter userCenter, UserApi userApi, UserRepository userRepository,
      TokenManager tokenManager, TokenRefreshService tokenRefreshService,
      UserDataMigrationService migrationService, I18nProvider i18nProvider) {
    return new ProfileEditViewModel(fileUploadService, userCenter, userApi, userRepository, tokenManager, tokenRefreshService, migrationService, i18nProvider);
  }
}
