package com.landalix.features.auth.di;

import android.content.Context;

import com.google.crypto.tink.shaded.protobuf.p0_2;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;

import g4.c_2;

public final class ThirdPartyModule_ProvideFacebookSignInManagerFactory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 loggerProvider;

  private ThirdPartyModule_ProvideFacebookSignInManagerFactory(c_2 contextProvider,
      c_2 loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookSignInManager get() {
    // Context and Logger are looked up on every get. Whether a shared manager comes back depends
    // on ThirdPartyModule.
    return provideFacebookSignInManager((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideFacebookSignInManagerFactory create(
      c_2 contextProvider, c_2 loggerProvider) {
    return new ThirdPartyModule_ProvideFacebookSignInManagerFactory(contextProvider, loggerProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies. The argument order matches
   * the module method.
   */
  public static FacebookSignInManager provideFacebookSignInManager(Context context,
      Logger logger) {
    FacebookSignInManager facebookSignInManager = ThirdPartyModule.INSTANCE.provideFacebookSignInManager(context, logger);
    p0_2.d(facebookSignInManager);
    return facebookSignInManager;
  }
}
