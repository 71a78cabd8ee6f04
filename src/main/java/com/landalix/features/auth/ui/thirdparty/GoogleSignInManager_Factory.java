package com.landalix.features.auth.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import di.Provider2;

/**
 * Each get() returns a new GoogleSignInManager. The private constructor makes create() the only
 * way to obtain this factory.
 */
public final class GoogleSignInManager_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private final Provider2 loggerProvider;

  private GoogleSignInManager_Factory(Provider2 contextProvider,
      Provider2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    // Both providers are queried again on every call, context first and logger second.
    return newInstance((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static GoogleSignInManager_Factory create(Provider2 contextProvider,
      Provider2 loggerProvider) {
    return new GoogleSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static GoogleSignInManager newInstance(Context context, Logger logger) {
    return new GoogleSignInManager(context, logger);
  }
}
