/*
 * Produces GoogleSignInManager objects from a Context provider and a Logger provider. create wraps
 * both providers, and get reads one value from each, casts it and forwards both to newInstance, so
 * every get call yields a separate GoogleSignInManager.
 */
package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class GoogleSignInManager_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private GoogleSignInManager_Factory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    // The factory stores no instance, so repeated get calls construct new managers from whatever
    // the providers return.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static GoogleSignInManager_Factory create(Factory contextProvider,
      Factory loggerProvider) {
    return new GoogleSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static GoogleSignInManager newInstance(Context context, Logger logger) {
    return new GoogleSignInManager(context, logger);
  }
}
