package com.landalix.features.auth.impl.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import o4.Provider;

/**
 * Creates a new GoogleSignInManager per get() call; this class holds no instance.
 */
public final class GoogleSignInManager_Factory implements Provider<GoogleSignInManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private GoogleSignInManager_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    // The context is resolved before the logger, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  /**
   * This is the only public way in, because the constructor is private. Providers are stored as
   * given, without checks.
   */
  public static GoogleSignInManager_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new GoogleSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static GoogleSignInManager newInstance(Context context, Logger logger) {
    return new GoogleSignInManager(context, logger);
  }
}
