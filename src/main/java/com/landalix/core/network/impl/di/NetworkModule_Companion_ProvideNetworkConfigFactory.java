package com.landalix.core.network.impl.di;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.network.api.NetworkConfig;

import inject.Provider2;

/**
 * Builds NetworkConfig from three injected values.
 */
public final class NetworkModule_Companion_ProvideNetworkConfigFactory implements Provider2<NetworkConfig> {
  private final Provider2<String> apiBaseUrlProvider;

  private final Provider2<String> environmentProvider;

  private final Provider2<Boolean> enableLoggingProvider;

  private NetworkModule_Companion_ProvideNetworkConfigFactory(Provider2<String> apiBaseUrlProvider,
      Provider2<String> environmentProvider, Provider2<Boolean> enableLoggingProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.environmentProvider = environmentProvider;
    this.enableLoggingProvider = enableLoggingProvider;
  }

  /**
   * All three providers are read on every call, in this order; nothing is cached.
   */
  @Override
  public NetworkConfig get() {
    // The Boolean is unboxed into a boolean here, so a null from enableLoggingProvider throws
    // NullPointerException.
    return provideNetworkConfig(apiBaseUrlProvider.get(), environmentProvider.get(), enableLoggingProvider.get());
  }

  /**
   * apiBaseUrlProvider and environmentProvider are both Provider2<String>, so swapping them still
   * compiles but swaps the values.
   */
  public static NetworkModule_Companion_ProvideNetworkConfigFactory create(
      Provider2<String> apiBaseUrlProvider, Provider2<String> environmentProvider,
      Provider2<Boolean> enableLoggingProvider) {
    return new NetworkModule_Companion_ProvideNetworkConfigFactory(apiBaseUrlProvider, environmentProvider, enableLoggingProvider);
  }

  public static NetworkConfig provideNetworkConfig(String apiBaseUrl, String environment,
      boolean enableLogging) {
    NetworkConfig config = NetworkModule.Companion.provideNetworkConfig(apiBaseUrl, environment, enableLogging);
    p0_2.d(config);
    return config;
  }
}
