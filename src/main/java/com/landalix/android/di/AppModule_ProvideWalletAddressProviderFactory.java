/*
 * Builds a WalletAddressProvider by handing a UserRepository and a UserCenter to
 * AppModule.INSTANCE, with the two inputs drawn from factories given to create and a null result
 * refused.
 */
package com.landalix.android.di;

import dagger.internal.Preconditions;
import com.landalix.features.pay.domain.repository.WalletAddressProvider;
import com.landalix.features.shared.data.repository.UserRepository;
import com.landalix.features.shared.domain.services.UserCenter;

import dagger.internal.Factory;

public final class AppModule_ProvideWalletAddressProviderFactory implements Factory<WalletAddressProvider> {
  private final Factory<UserRepository> userRepositoryProvider;

  private final Factory<UserCenter> userCenterProvider;

  private AppModule_ProvideWalletAddressProviderFactory(
      Factory<UserRepository> userRepositoryProvider, Factory<UserCenter> userCenterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public WalletAddressProvider get() {
    // Each get pulls new values from both factories and calls the module again; this factory keeps
    // no instance of its own, so any sharing depends on the factories passed to create.
    return provideWalletAddressProvider(userRepositoryProvider.get(), userCenterProvider.get());
  }

  public static AppModule_ProvideWalletAddressProviderFactory create(
      Factory<UserRepository> userRepositoryProvider, Factory<UserCenter> userCenterProvider) {
    return new AppModule_ProvideWalletAddressProviderFactory(userRepositoryProvider, userCenterProvider);
  }

  public static WalletAddressProvider provideWalletAddressProvider(
      UserRepository userRepository, UserCenter userCenter) {
    WalletAddressProvider walletAddressProvider = AppModule.INSTANCE.provideWalletAddressProvider(userRepository, userCenter);
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    Preconditions.checkNotNullFromProvides(walletAddressProvider);
    return walletAddressProvider;
  }
}
