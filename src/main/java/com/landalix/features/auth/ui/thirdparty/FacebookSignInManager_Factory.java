/*
 * Creates FacebookSignInManager objects from a Context and a Logger supplied by two dagger Factory
 * providers. create only stores the providers. get fetches one value from each, casts it and
 * passes both to newInstance, which calls the constructor.
 */
package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class FacebookSignInManager_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private FacebookSignInManager_Factory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookSignInManager get() {
    // The context provider is called before the logger provider, and a wrong type from either
    // fails its cast with ClassCastException.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static FacebookSignInManager_Factory create(Factory contextProvider,
      Factory loggerProvider) {
    return new FacebookSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static FacebookSignInManager newInstance(Context context, Logger logger) {
    return new FacebookSignInManager(context, logger);
  }
}
