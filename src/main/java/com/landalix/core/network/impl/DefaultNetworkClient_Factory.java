/*
 * Builds DefaultNetworkClient objects from ten dependencies, each held as a separate raw provider.
 * These are the Android Context, network config and monitor, FirebaseIntegration, token manager,
 * TokenRefresher, AppInfo, the AuthenticationEventBus, a logger and a LocaleManager. create() only
 * stores the providers. get() resolves all ten in constructor order, casts each result and passes
 * them to newInstance(). Nothing is cached, so each get() builds a new client and asks every
 * provider again.
 */
package com.landalix.core.network.impl;

import android.content.Context;

import com.landalix.core.common.api.locale.LocaleManager;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.core.common.api.utils.AppInfo;
import com.landalix.core.network.api.FirebaseIntegration;
import com.landalix.core.network.api.NetworkConfig;
import com.landalix.core.network.api.NetworkMonitor;
import com.landalix.core.network.api.TokenManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultNetworkClient_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider networkConfigProvider;

  private final Provider networkMonitorProvider;

  private final Provider firebaseIntegrationProvider;

  private final Provider tokenManagerProvider;

  // Unlike most of the other fields, this yields the concrete TokenRefresher class from this
  // package rather than an interface.
  private final Provider tokenRefresherProvider;

  private final Provider appInfoProvider;

  // Supplies the concrete AuthenticationEventBus. Whether clients share one bus depends on how
  // this provider is bound, not on this factory.
  private final Provider authEventBusProvider;

  private final Provider loggerProvider;

  private final Provider localeManagerProvider;

  // Parameter order must match create(), get() and the client constructor exactly. Swapping two
  // providers compiles fine with raw types but fails at a cast in get().
  private DefaultNetworkClient_Factory(Provider contextProvider,
      Provider networkConfigProvider,
      Provider networkMonitorProvider,
      Provider firebaseIntegrationProvider,
      Provider tokenManagerProvider, Provider tokenRefresherProvider,
      Provider appInfoProvider, Provider authEventBusProvider,
      Provider loggerProvider, Provider localeManagerProvider) {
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
    // All ten providers are called left to right before construction begins. If one provider
    // throws or returns the wrong type, the client is never built, and the providers already
    // called are not undone.
    return newInstance((Context) contextProvider.get(), (NetworkConfig) networkConfigProvider.get(), (NetworkMonitor) networkMonitorProvider.get(), (FirebaseIntegration) firebaseIntegrationProvider.get(), (TokenManager) tokenManagerProvider.get(), (TokenRefresher) tokenRefresherProvider.get(), (AppInfo) appInfoProvider.get(), (AuthenticationEventBus) authEventBusProvider.get(), (Logger) loggerProvider.get(), (LocaleManager) localeManagerProvider.get());
  }

  public static DefaultNetworkClient_Factory create(Provider contextProvider,
      Provider networkConfigProvider,
      Provider networkMonitorProvider,
      Provider firebaseIntegrationProvider,
      Provider tokenManagerProvider, Provider tokenRefresherProvider,
      Provider appInfoProvider, Provider authEventBusProvider,
      Provider loggerProvider, Provider localeManagerProvider) {
    return new DefaultNetworkClient_Factory(contextProvider, networkConfigProvider, networkMonitorProvider, firebaseIntegrationProvider, tokenManagerProvider, tokenRefresherProvider, appInfoProvider, authEventBusProvider, loggerProvider, localeManagerProvider);
  }

  public static DefaultNetworkClient newInstance(Context context, NetworkConfig networkConfig,
      NetworkMonitor networkMonitor, FirebaseIntegration firebaseIntegration,
      TokenManager tokenManager, TokenRefresher tokenRefresher, AppInfo appInfo,
      AuthenticationEventBus authEventBus, Logger logger, LocaleManager localeManager) {
    // Direct construction path. It takes the same ten arguments in the same order as get().
    return new DefaultNetworkClient(context, networkConfig, networkMonitor, firebaseIntegration, tokenManager, tokenRefresher, appInfo, authEventBus, logger, localeManager);
  }
}
