/*
 * Builds MyAgentsRepositoryImpl objects from four dependencies: a network client, a cache manager,
 * a logger and an i18n provider, each supplied by a provider stored at creation. get() asks every
 * provider for a value and forwards the values to newInstance(), which calls the constructor. Each
 * get() therefore produces a new repository and calls get() once on each provider.
 */
package com.landalix.features.user.data.repository;

import com.landalix.core.common.api.i18n.I18nProvider;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.network.api.NetworkClient;
import com.landalix.core.storage.api.CacheManager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyAgentsRepositoryImpl_Factory implements Factory<MyAgentsRepositoryImpl> {
  private final Factory<NetworkClient> networkClientProvider;

  private final Factory<CacheManager> cacheManagerProvider;

  private final Factory<Logger> loggerProvider;

  private final Factory<I18nProvider> i18nProvider;

  @Override
  public MyAgentsRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in
    // constructor-parameter order, and a provider that throws stops construction before the later
    // providers run.
    return newInstance(networkClientProvider.get(), cacheManagerProvider.get(), loggerProvider.get(), i18nProvider.get());
  }

  private MyAgentsRepositoryImpl_Factory(Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider,
      Factory<I18nProvider> i18nProvider) {
    this.networkClientProvider = networkClientProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.loggerProvider = loggerProvider;
    this.i18nProvider = i18nProvider;
  }

  public static MyAgentsRepositoryImpl_Factory create(
      Factory<NetworkClient> networkClientProvider,
      Factory<CacheManager> cacheManagerProvider, Factory<Logger> loggerProvider,
      Factory<I18nProvider> i18nProvider) {
    return new MyAgentsRepositoryImpl_Factory(networkClientProvider, cacheManagerProvider, loggerProvider, i18nProvider);
  }

  // The parameter order here must match the constructor's; because all four types differ, a
  // mismatch fails to compile.
  public static MyAgentsRepositoryImpl newInstance(NetworkClient networkClient,
      CacheManager cacheManager, Logger logger, I18nProvider i18nProvider) {
    return new MyAgentsRepositoryImpl(networkClient, cacheManager, logger, i18nProvider);
  }
}
