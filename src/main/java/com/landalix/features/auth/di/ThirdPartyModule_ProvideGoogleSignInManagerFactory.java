package com.landalix.features.auth.di;

import android.content.Context;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.ui.thirdparty.GoogleSignInManager;

import g4.c_2;

public final class ThirdPartyModule_ProvideGoogleSignInManagerFactory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 loggerProvider;

  private ThirdPartyModule_ProvideGoogleSignInManagerFactory(c_2 contextProvider,
      c_2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoogleSignInManager get() {
    // Context and Logger are looked up on every get. Whether a shared manager comes back depends
    // on ThirdPartyModule.
    return provideGoogleSignInManager((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideGoogleSignInManagerFactory create(
      c_2 contextProvider, c_2 loggerProvider) {
    return new ThirdPartyModule_ProvideGoogleSignInManagerFactory(contextProvider, loggerProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The argument order matches
   * the module method.
   */
  public static GoogleSignInManager provideGoogleSignInManager(Context context,
      Logger logger) {
    GoogleSignInManager googleSignInManager = ThirdPartyModule.INSTANCE.provideGoogleSignInManager(context, logger);
    p0_2.d(googleSignInManager);
    return googleSignInManager;
  }
}
