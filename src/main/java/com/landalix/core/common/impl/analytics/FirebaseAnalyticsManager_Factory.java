/*
 * Dagger factory that builds a FirebaseAnalyticsManager from a Context and a Logger. create stores
 * both providers. Each get pulls a fresh value from each provider and passes them to newInstance,
 * which calls the constructor.
 */
package com.landalix.core.common.impl.analytics;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class FirebaseAnalyticsManager_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider loggerProvider;

  @Override
  public FirebaseAnalyticsManager get() {
    // The Context is resolved before the Logger. Each call yields a new manager, since nothing is
    // cached here.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  private FirebaseAnalyticsManager_Factory(Provider contextProvider,
      Provider loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FirebaseAnalyticsManager_Factory create(Provider contextProvider,
      Provider loggerProvider) {
    return new FirebaseAnalyticsManager_Factory(contextProvider, loggerProvider);
  }

  // Static, so the manager can be built directly from ready dependencies without any providers.
  public static FirebaseAnalyticsManager newInstance(Context context, Logger logger) {
    return new FirebaseAnalyticsManager(context, logger);
  }
}
