/*
 * Builds ManageUserSettingsUseCase objects from a UserSettingsRepository, an AuthRepository and a
 * CacheManager, each supplied by its own provider. create() captures the providers, and get()
 * resolves all three and hands them to newInstance(), which calls the constructor, so each get()
 * call builds a new use case. The UserSettingsRepository here is the one from the domain package,
 * not the data-layer class of the same name, so the implementation the use case receives depends
 * entirely on the provider passed to create().
 */
package com.landalix.features.user.domain.usecase;

import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.auth.domain.repository.AuthRepository;
import com.landalix.features.user.domain.repository.UserSettingsRepository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageUserSettingsUseCase_Factory implements Factory<ManageUserSettingsUseCase> {
  private final Factory<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Factory<AuthRepository> authRepositoryProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  @Override
  public ManageUserSettingsUseCase get() {
    // Arguments are resolved left to right: the settings repository, then the auth repository,
    // then the cache manager, and a provider that throws stops construction.
    return newInstance(userSettingsRepositoryProvider.get(), authRepositoryProvider.get(), cacheManagerProvider.get());
  }

  private ManageUserSettingsUseCase_Factory(
      Factory<UserSettingsRepository> userSettingsRepositoryProvider,
      Factory<AuthRepository> authRepositoryProvider,
      Factory<CacheManager> cacheManagerProvider) {
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static ManageUserSettingsUseCase_Factory create(
      Factory<UserSettingsRepository> userSettingsRepositoryProvider,
      Factory<AuthRepository> authRepositoryProvider,
      Factory<CacheManager> cacheManagerProvider) {
    return new ManageUserSettingsUseCase_Factory(userSettingsRepositoryProvider, authRepositoryProvider, cacheManagerProvider);
  }

  public static ManageUserSettingsUseCase newInstance(
      UserSettingsRepository userSettingsRepository, AuthRepository authRepository,
      CacheManager cacheManager) {
    return new ManageUserSettingsUseCase(userSettingsRepository, authRepository, cacheManager);
  }
}
