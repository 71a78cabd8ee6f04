package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import di.Provider2;

/**
 * Nothing is cached, so each get() call constructs a new FirebaseTokenManager from the two
 * providers.
 */
public final class FirebaseTokenManager_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 loggerProvider;

  private FirebaseTokenManager_Factory(Provider2 contextProvider,
      Provider2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseTokenManager get() {
    // The casts are not checked when the factory is wired, so a mismatched provider throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static FirebaseTokenManager_Factory create(Provider2 contextProvider,
      Provider2 loggerProvider) {
    return new FirebaseTokenManager_Factory(contextProvider, loggerProvider);
  }

  public static FirebaseTokenManager newInstance(Context context, Logger logger) {
    return new FirebaseTokenManager(context, logger);
  }
}
