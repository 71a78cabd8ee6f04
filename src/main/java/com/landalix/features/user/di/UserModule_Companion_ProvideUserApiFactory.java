/*
 * Produces UserApi instances by passing a provided NetworkClient to
 * UserModule.Companion.provideUserApi. get() fetches the client from the stored provider and goes
 * through the static provideUserApi(), which rejects a null result.
 */
package com.landalix.features.user.di;

import dagger.internal.Preconditions;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.user.data.api.UserApi;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserModule_Companion_ProvideUserApiFactory implements Factory<UserApi> {
  private final Factory<NetworkClient> networkClientProvider;

  @Override
  public UserApi get() {
    // Delegates to the static method, so both paths return the value only after Preconditions.checkNotNullFromProvides has been
    // applied to it.
    return provideUserApi(networkClientProvider.get());
  }

  private UserModule_Companion_ProvideUserApiFactory(
      Factory<NetworkClient> networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  public static UserModule_Companion_ProvideUserApiFactory create(
      Factory<NetworkClient> networkClientProvider) {
    return new UserModule_Companion_ProvideUserApiFactory(networkClientProvider);
  }

  public static UserApi provideUserApi(NetworkClient networkClient) {
    UserApi userApi = UserModule.Companion.provideUserApi(networkClient);
    // Throws NullPointerException if the module method returns null, so a missing UserApi fails
    // here instead of at its later point of use.
    Preconditions.checkNotNullFromProvides(userApi);
    return userApi;
  }
}
