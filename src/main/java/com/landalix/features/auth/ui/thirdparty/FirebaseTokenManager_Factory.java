/*
 * Supplies FirebaseTokenManager objects built from a Context and a Logger. create keeps the two
 * providers, and each get call fetches from both, casts the results and passes them to
 * newInstance, which constructs a new FirebaseTokenManager.
 */
package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class FirebaseTokenManager_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private FirebaseTokenManager_Factory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseTokenManager get() {
    // The providers are raw Factory types, so these casts are checked only at run time and throw
    // ClassCastException on a mismatch.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static FirebaseTokenManager_Factory create(Factory contextProvider,
      Factory loggerProvider) {
    return new FirebaseTokenManager_Factory(contextProvider, loggerProvider);
  }

  public static FirebaseTokenManager newInstance(Context context, Logger logger) {
    return new FirebaseTokenManager(context, logger);
  }
}
