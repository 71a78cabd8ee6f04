/*
 * Supplies an AuthApi to Dagger: get pulls a NetworkClient from the stored provider on each call,
 * passes it to AuthModule.INSTANCE.provideAuthApi, and rejects a null result through Preconditions
 * before returning.
 */
package com.landalix.features.auth.di;

import dagger.internal.Preconditions;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.auth.data.remote.AuthApi;

import dagger.internal.Factory;

public final class AuthModule_ProvideAuthApiFactory implements Factory {
  private final Factory networkClientProvider;

  private AuthModule_ProvideAuthApiFactory(Factory networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public AuthApi get() {
    // The provider is untyped, so this cast fails at runtime if it yields anything other than a
    // NetworkClient.
    return provideAuthApi((NetworkClient) networkClientProvider.get());
  }

  public static AuthModule_ProvideAuthApiFactory create(Factory networkClientProvider) {
    return new AuthModule_ProvideAuthApiFactory(networkClientProvider);
  }

  public static AuthApi provideAuthApi(NetworkClient networkClient) {
    AuthApi authApi = AuthModule.INSTANCE.provideAuthApi(networkClient);
    Preconditions.checkNotNullFromProvides(authApi);
    return authApi;
  }
}
