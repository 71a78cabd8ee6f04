/*
 * Supplies FacebookSignInManager instances for Dagger from a Context provider and a Logger
 * provider. create wraps both providers. Each get reads them and builds a new manager through
 * newInstance, which callers that already hold the values can also use.
 */
package com.landalix.features.auth.impl.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class FacebookSignInManager_Factory implements Factory<FacebookSignInManager> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private FacebookSignInManager_Factory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookSignInManager get() {
    // Context is requested before Logger. No result is kept, so two get calls give two separate
    // managers.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static FacebookSignInManager_Factory create(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    return new FacebookSignInManager_Factory(contextProvider, loggerProvider);
  }

  public static FacebookSignInManager newInstance(Context context, Logger logger) {
    return new FacebookSignInManager(context, logger);
  }
}
