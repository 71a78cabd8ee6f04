/*
 * Supplies a FacebookSignInManager built by ThirdPartyModule from a Context and a Logger. create()
 * keeps the two dependency factories; get() draws one Context and one Logger and passes them to
 * provideFacebookSignInManager, which calls the module and rejects a null result.
 */
package com.landalix.features.auth.impl.di;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.impl.ui.thirdparty.FacebookSignInManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ThirdPartyModule_ProvideFacebookSignInManagerFactory implements Factory<FacebookSignInManager> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private ThirdPartyModule_ProvideFacebookSignInManagerFactory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookSignInManager get() {
    // The Context factory is asked before the Logger factory, since Java evaluates arguments left
    // to right.
    return provideFacebookSignInManager(contextProvider.get(), loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideFacebookSignInManagerFactory create(
      Factory<Context> contextProvider, Factory<Logger> loggerProvider) {
    return new ThirdPartyModule_ProvideFacebookSignInManagerFactory(contextProvider, loggerProvider);
  }

  public static FacebookSignInManager provideFacebookSignInManager(Context context, Logger logger) {
    FacebookSignInManager manager = ThirdPartyModule.INSTANCE.provideFacebookSignInManager(context, logger);
    // Fails with NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
