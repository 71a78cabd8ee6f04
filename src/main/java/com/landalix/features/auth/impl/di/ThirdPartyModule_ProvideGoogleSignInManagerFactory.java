/*
 * Supplies a GoogleSignInManager, the one in the impl.ui.thirdparty package as imported, built by
 * ThirdPartyModule from a Context and a Logger. get() draws one of each from the stored factories,
 * Context first, and passes them through provideGoogleSignInManager.
 */
package com.landalix.features.auth.impl.di;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.impl.ui.thirdparty.GoogleSignInManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ThirdPartyModule_ProvideGoogleSignInManagerFactory implements Factory<GoogleSignInManager> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private ThirdPartyModule_ProvideGoogleSignInManagerFactory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    return provideGoogleSignInManager(contextProvider.get(), loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideGoogleSignInManagerFactory create(
      Factory<Context> contextProvider, Factory<Logger> loggerProvider) {
    return new ThirdPartyModule_ProvideGoogleSignInManagerFactory(contextProvider, loggerProvider);
  }

  public static GoogleSignInManager provideGoogleSignInManager(Context context, Logger logger) {
    GoogleSignInManager manager = ThirdPartyModule.INSTANCE.provideGoogleSignInManager(context, logger);
    // A null from ThirdPartyModule is rejected here with NullPointerException, so values supplied
    // by this factory are never null.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
