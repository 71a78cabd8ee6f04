/*
 * Supplies GoogleSignInManager instances for Dagger from a Context provider and a Logger provider.
 * create stores them. Every get reads both providers and passes the values to newInstance, which
 * calls the constructor, so each get yields a new manager.
 */
package com.landalix.features.auth.impl.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class GoogleSignInManager_Factory implements Factory<GoogleSignInManager> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private GoogleSignInManager_Factory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    // Context is read first, then Logger. If either provider throws, the exception propagates and
    // no manager is built.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static GoogleSignInManager_Factory create(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    return new GoogleSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static GoogleSignInManager newInstance(Context context, Logger logger) {
    return new GoogleSignInManager(context, logger);
  }
}
