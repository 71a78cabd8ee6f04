package com.landalix.features.auth.impl.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import o4.Provider;

/**
 * Makes a new FacebookSignInManager on each get(); nothing is cached here.
 */
public final class FacebookSignInManager_Factory implements Provider<FacebookSignInManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private FacebookSignInManager_Factory(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookSignInManager get() {
    // The context and the logger are fetched on every call, in constructor order.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  /**
   * This is the sole entry point, since the constructor is private. Providers are kept without
   * null checks.
   */
  public static FacebookSignInManager_Factory create(Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new FacebookSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static FacebookSignInManager newInstance(Context context, Logger logger) {
    return new FacebookSignInManager(context, logger);
  }
}
