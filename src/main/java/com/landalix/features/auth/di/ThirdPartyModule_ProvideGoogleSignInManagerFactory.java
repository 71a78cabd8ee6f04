/*
 * Supplies a GoogleSignInManager built by ThirdPartyModule.INSTANCE from a Context and a Logger.
 * create only stores the two providers; the dependencies are resolved in get, which then calls the
 * static provideGoogleSignInManager so that a null module result raises an error instead of being
 * injected.
 */
package com.landalix.features.auth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;

import dagger.internal.Factory;

public final class ThirdPartyModule_ProvideGoogleSignInManagerFactory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private ThirdPartyModule_ProvideGoogleSignInManagerFactory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    return provideGoogleSignInManager((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideGoogleSignInManagerFactory create(
      Factory contextProvider, Factory loggerProvider) {
    return new ThirdPartyModule_ProvideGoogleSignInManagerFactory(contextProvider, loggerProvider);
  }

  public static GoogleSignInManager provideGoogleSignInManager(Context context,
      Logger logger) {
    // The module call and null check sit in one static method, so get and direct callers share
    // them.
    GoogleSignInManager googleSignInManager = ThirdPartyModule.INSTANCE.provideGoogleSignInManager(context, logger);
    Preconditions.checkNotNullFromProvides(googleSignInManager);
    return googleSignInManager;
  }
}
