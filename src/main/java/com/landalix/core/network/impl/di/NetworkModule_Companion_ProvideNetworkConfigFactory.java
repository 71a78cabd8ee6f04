/*
 * Builds NetworkConfig from three injected values: a base URL, an environment name and a logging
 * flag. create() only stores the providers. Each get() reads all three at that moment, in argument
 * order, and passes them through provideNetworkConfig to the module method, which must not return
 * null.
 */
package com.landalix.core.network.impl.di;

import dagger.internal.Preconditions;
import com.landalix.core.network.api.NetworkConfig;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NetworkModule_Companion_ProvideNetworkConfigFactory implements Factory<NetworkConfig> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<String> environmentProvider;

  private final Provider<Boolean> enableLoggingProvider;

  private NetworkModule_Companion_ProvideNetworkConfigFactory(Provider<String> apiBaseUrlProvider,
      Provider<String> environmentProvider, Provider<Boolean> enableLoggingProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.environmentProvider = environmentProvider;
    this.enableLoggingProvider = enableLoggingProvider;
  }

  @Override
  public NetworkConfig get() {
    // enableLoggingProvider yields a Boolean that is unboxed into the boolean parameter, so a null
    // value there throws NullPointerException before the module is ever called.
    return provideNetworkConfig(apiBaseUrlProvider.get(), environmentProvider.get(), enableLoggingProvider.get());
  }

  /**
   * apiBaseUrlProvider and environmentProvider are both Provider<String>, so swapping them still
   * compiles but swaps the values.
   */
  public static NetworkModule_Companion_ProvideNetworkConfigFactory create(
      Provider<String> apiBaseUrlProvider, Provider<String> environmentProvider,
      Provider<Boolean> enableLoggingProvider) {
    return new NetworkModule_Companion_ProvideNetworkConfigFactory(apiBaseUrlProvider, environmentProvider, enableLoggingProvider);
  }

  // Static, so callers holding plain values can skip the providers. A null config from the module
  // throws NullPointerException.
  public static NetworkConfig provideNetworkConfig(String apiBaseUrl, String environment,
      boolean enableLogging) {
    NetworkConfig config = NetworkModule.Companion.provideNetworkConfig(apiBaseUrl, environment, enableLogging);
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
