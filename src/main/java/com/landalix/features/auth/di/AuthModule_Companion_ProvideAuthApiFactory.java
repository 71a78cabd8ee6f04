/*
 * Supplies an AuthApi by passing a NetworkClient, fetched from the injected factory on each get(),
 * to AuthModule's companion method, then rejecting a null result. create() builds a new factory
 * around the given NetworkClient factory each time it is called.
 */
package com.landalix.features.auth.di;

import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.auth.data.api.AuthApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AuthModule_Companion_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final Factory<NetworkClient> networkClientProvider;

  private AuthModule_Companion_ProvideAuthApiFactory(
      Factory<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi(networkClientProvider.get());
  }

  public static AuthModule_Companion_ProvideAuthApiFactory create(
      Factory<NetworkClient> networkClientProvider) {
    return new AuthModule_Companion_ProvideAuthApiFactory(networkClientProvider);
  }

  public static AuthApi provideAuthApi(NetworkClient networkClient) {
    AuthApi api = AuthModule.Companion.provideAuthApi(networkClient);
    // A null AuthApi from the module throws NullPointerException here instead of being injected.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
