/*
 * Builds DefaultFirebaseIntegration objects from an AnalyticsManager and a Logger, each taken from
 * its own provider. create() stores both providers, and get() resolves them in constructor order
 * and passes them to newInstance().
 */
package com.landalix.core.network.impl;

import com.landalix.core.common.api.analytics.AnalyticsManager;
import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultFirebaseIntegration_Factory implements Factory {
  private final Provider analyticsManagerProvider;

  private final Provider loggerProvider;

  private DefaultFirebaseIntegration_Factory(Provider analyticsManagerProvider,
      Provider loggerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DefaultFirebaseIntegration get() {
    // The analytics provider is called before the logger provider, and a new integration is
    // returned each time. Both casts are unchecked until run time.
    return newInstance((AnalyticsManager) analyticsManagerProvider.get(), (Logger) loggerProvider.get());
  }

  public static DefaultFirebaseIntegration_Factory create(
      Provider analyticsManagerProvider, Provider loggerProvider) {
    return new DefaultFirebaseIntegration_Factory(analyticsManagerProvider, loggerProvider);
  }

  public static DefaultFirebaseIntegration newInstance(AnalyticsManager analyticsManager,
      Logger logger) {
    // Builds an integration straight from dependencies already held, with no provider involved.
    return new DefaultFirebaseIntegration(analyticsManager, logger);
  }
}
