/*
 * Supplies a FacebookSignInManager built by ThirdPartyModule.INSTANCE from a Context and a Logger.
 * get fetches both dependencies from the providers given to create, casts them, and hands them to
 * the static provideFacebookSignInManager, which throws through Preconditions if the module
 * returns null.
 */
package com.landalix.features.auth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.ui.thirdparty.FacebookSignInManager;

import dagger.internal.Factory;

public final class ThirdPartyModule_ProvideFacebookSignInManagerFactory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private ThirdPartyModule_ProvideFacebookSignInManagerFactory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FacebookSignInManager get() {
    // Each get call asks the providers again and this class caches nothing, so repeated calls can
    // build separate managers.
    return provideFacebookSignInManager((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideFacebookSignInManagerFactory create(
      Factory contextProvider, Factory loggerProvider) {
    return new ThirdPartyModule_ProvideFacebookSignInManagerFactory(contextProvider, loggerProvider);
  }

  public static FacebookSignInManager provideFacebookSignInManager(Context context,
      Logger logger) {
    FacebookSignInManager facebookSignInManager = ThirdPartyModule.INSTANCE.provideFacebookSignInManager(context, logger);
    Preconditions.checkNotNullFromProvides(facebookSignInManager);
    return facebookSignInManager;
  }
}
