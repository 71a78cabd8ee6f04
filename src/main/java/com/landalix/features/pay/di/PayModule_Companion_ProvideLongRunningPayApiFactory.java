/*
 * Supplies a LongRunningPayApi built by PayModule.Companion from a NetworkClient and a
 * LongRunningPaymentConfig. get() resolves both through their providers, while the static method
 * takes them directly.
 */
package com.landalix.features.pay.di;

import dagger.internal.Preconditions;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.features.pay.data.network.LongRunningPaymentConfig;
import com.landalix.features.pay.data.remote.api.LongRunningPayApi;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PayModule_Companion_ProvideLongRunningPayApiFactory implements Factory {
  private final Factory networkClientProvider;

  // The result of this provider's get() is cast to LongRunningPaymentConfig, so wiring in a
  // provider of another type fails only at get(), with a ClassCastException.
  private final Factory configProvider;

  private PayModule_Companion_ProvideLongRunningPayApiFactory(
      Factory networkClientProvider,
      Factory configProvider) {
    this.networkClientProvider = networkClientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public LongRunningPayApi get() {
    return provideLongRunningPayApi((NetworkClient) networkClientProvider.get(), (LongRunningPaymentConfig) configProvider.get());
  }

  public static PayModule_Companion_ProvideLongRunningPayApiFactory create(
      Factory networkClientProvider,
      Factory configProvider) {
    return new PayModule_Companion_ProvideLongRunningPayApiFactory(networkClientProvider, configProvider);
  }

  public static LongRunningPayApi provideLongRunningPayApi(NetworkClient networkClient,
      LongRunningPaymentConfig config) {
    LongRunningPayApi api = PayModule.Companion.provideLongRunningPayApi(networkClient, config);
    // Throws a NullPointerException if the module returned null, so a missing API surfaces when it
    // is injected rather than on first use.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
