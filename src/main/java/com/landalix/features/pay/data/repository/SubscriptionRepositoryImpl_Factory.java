/*
 * Supplies SubscriptionRepositoryImpl objects from providers of a CacheManager, the PayApi and a
 * Logger. create stores the three providers, and each get resolves them in that order and passes
 * the results to newInstance, which builds the repository.
 */
package com.landalix.features.pay.data.repository;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.storage.api.CacheManager;
import com.landalix.features.pay.data.remote.api.PayApi;

import dagger.internal.Factory;

public final class SubscriptionRepositoryImpl_Factory implements Factory {
  private final Factory cacheManagerProvider;

  private final Factory payApiProvider;

  private final Factory loggerProvider;

  @Override
  public SubscriptionRepositoryImpl get() {
    // Every call resolves all three providers anew, so whether the repository shares its cache
    // manager or API with other objects depends on what those providers return.
    return newInstance((CacheManager) cacheManagerProvider.get(), (PayApi) payApiProvider.get(), (Logger) loggerProvider.get());
  }

  private SubscriptionRepositoryImpl_Factory(Factory cacheManagerProvider,
      Factory payApiProvider, Factory loggerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.payApiProvider = payApiProvider;
    this.loggerProvider = loggerProvider;
  }

  public static SubscriptionRepositoryImpl_Factory create(
      Factory cacheManagerProvider, Factory payApiProvider,
      Factory loggerProvider) {
    return new SubscriptionRepositoryImpl_Factory(cacheManagerProvider, payApiProvider, loggerProvider);
  }

  public static SubscriptionRepositoryImpl newInstance(CacheManager cacheManager, PayApi payApi,
      Logger logger) {
    return new SubscriptionRepositoryImpl(cacheManager, payApi, logger);
  }
}
