package com.landalix.core.common.impl.analytics;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import g4.c_2;

public final class FirebaseAnalyticsManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 loggerProvider;

  /**
   * Resolves both providers and constructs a new FirebaseAnalyticsManager on every call. A
   * provider yielding the wrong type fails with ClassCastException.
   */
  @Override
  public FirebaseAnalyticsManager get() {
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  private FirebaseAnalyticsManager_Factory(c_2 contextProvider,
      c_2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FirebaseAnalyticsManager_Factory create(c_2 contextProvider,
      c_2 loggerProvider) {
    return new FirebaseAnalyticsManager_Factory(contextProvider, loggerProvider);
  }

  /**
   * Bypasses the providers, so callers supply the dependencies directly.
   */
  public static FirebaseAnalyticsManager newInstance(Context context, Logger logger) {
    return new FirebaseAnalyticsManager(context, logger);
  }
}
