/*
 * Supplies a PayApi that PayModule.Companion builds from a NetworkClient, resolved through the
 * stored provider on each get() call.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.pay.data.remote.api.PayApi;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvidePayApiFactory implements Factory {
  private final Factory networkClientProvider;

  private PayModule_Companion_ProvidePayApiFactory(Factory networkClientProvider) {
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public PayApi get() {
    // A provider that yields something other than a NetworkClient fails here with a
    // ClassCastException, not when create() is called.
    return providePayApi((NetworkClient) networkClientProvider.get());
  }

  public static PayModule_Companion_ProvidePayApiFactory create(
      Factory networkClientProvider) {
    return new PayModule_Companion_ProvidePayApiFactory(networkClientProvider);
  }

  public static PayApi providePayApi(NetworkClient networkClient) {
    PayApi api = PayModule.Companion.providePayApi(networkClient);
    // A null result from the module method becomes a NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
