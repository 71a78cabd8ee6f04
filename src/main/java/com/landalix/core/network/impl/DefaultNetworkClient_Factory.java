package com.landalix.core.network.impl;

import android.content.Context;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.utils.AppInfo;
import com.landalix.core.network.api.FirebaseIntegration;
import com.landalix.core.network.api.NetworkConfig;
import com.landalix.core.network.api.NetworkMonitor;
import com.landalix.core.network.api.TokenManager;

import g4.c_2;

/**
 * Builds a new DefaultNetworkClient on each get call from ten providers. All the fields share one
 * type, so create and the constructor rely only on argument position. Swapping two providers still
 * compiles.
 */
public final class DefaultNetworkClient_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 networkConfigProvider;

  private final c_2 networkMonitorProvider;

  private final c_2 firebaseIntegrationProvider;

  private final c_2 tokenManagerProvider;

  private final c_2 tokenRefresherProvider;

  private final c_2 appInfoProvider;

  private final c_2 authEventBusProvider;

  private final c_2 loggerProvider;

  private final c_2 localeManagerProvider;

  private DefaultNetworkClient_Factory(c_2 contextProvider,
      c_2 networkConfigProvider,
      c_2 networkMonitorProvider,
      c_2 firebaseIntegrationProvider,
      c_2 tokenManagerProvider, c_2 tokenRefresherProvider,
      c_2 appInfoProvider, c_2 authEventBusProvider,
      c_2 loggerProvider, c_2 localeManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.firebaseIntegrationProvider = firebaseIntegrationProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.appInfoProvider = appInfoProvider;
    this.authEventBusProvider = authEventBusProvider;
    this.loggerProvider = loggerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public DefaultNetworkClient get() {
    // Providers are queried left to right in constructor order, and each result is cast here. A
    // misplaced provider therefore throws ClassCastException on the first get rather than at
    // wiring. TokenRefresher and AuthenticationEventBus are concrete classes, so only those
    // classes or their subclasses pass the cast.
    return newInstance((Context) contextProvider.get(), (NetworkConfig) networkConfigProvider.get(), (NetworkMonitor) networkMonitorProvider.get(), (FirebaseIntegration) firebaseIntegrationProvider.get(), (TokenManager) tokenManagerProvider.get(), (TokenRefresher) tokenRefresherProvider.get(), (AppInfo) appInfoProvider.get(), (AuthenticationEventBus) authEventBusProvider.get(), (Logger) loggerProvider.get(), (LocaleManager) localeManagerProvider.get());
  }

  public static DefaultNetworkClient_Factory create(c_2 contextProvider,
      c_2 networkConfigProvider,
      c_2 networkMonitorProvider,
      c_2 firebaseIntegrationProvider,
      c_2 tokenManagerProvider, c_2 tokenRefresherProvider,
      c_2 appInfoProvider, c_2 authEventBusProvider,
      c_2 loggerProvider, c_2 localeManagerProvider) {
    return new DefaultNetworkClient_Factory(contextProvider, networkConfigProvider, networkMonitorProvider, firebaseIntegrationProvider, tokenManagerProvider, tokenRefresherProvider, appInfoProvider, authEventBusProvider, loggerProvider, localeManagerProvider);
  }

  public static DefaultNetworkClient newInstance(Context context, NetworkConfig networkConfig,
      NetworkMonitor networkMonitor, FirebaseIntegration firebaseIntegration,
      TokenManager tokenManager, TokenRefresher tokenRefresher, AppInfo appInfo,
      AuthenticationEventBus authEventBus, Logger logger, LocaleManager localeManager) {
    return new DefaultNetworkClient(context, networkConfig, networkMonitor, firebaseIntegration, tokenManager, tokenRefresher, appInfo, authEventBus, logger, localeManager);
  }
}
