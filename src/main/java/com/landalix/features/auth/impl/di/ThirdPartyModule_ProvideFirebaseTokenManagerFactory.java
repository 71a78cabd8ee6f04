/*
 * Supplies a FirebaseTokenManager made by ThirdPartyModule from a Context and a Logger. Each get()
 * obtains both from the stored factories and routes them through the static
 * provideFirebaseTokenManager, which can also be called directly with values already in hand.
 */
package com.landalix.features.auth.impl.di;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.impl.ui.thirdparty.FirebaseTokenManager;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ThirdPartyModule_ProvideFirebaseTokenManagerFactory implements Factory<FirebaseTokenManager> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private ThirdPartyModule_ProvideFirebaseTokenManagerFactory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseTokenManager get() {
    return provideFirebaseTokenManager(contextProvider.get(), loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideFirebaseTokenManagerFactory create(
      Factory<Context> contextProvider, Factory<Logger> loggerProvider) {
    return new ThirdPartyModule_ProvideFirebaseTokenManagerFactory(contextProvider, loggerProvider);
  }

  /**
   * Delegates to the module's INSTANCE and passes the result through a null check, so a null
   * manager surfaces as NullPointerException.
   */
  public static FirebaseTokenManager provideFirebaseTokenManager(Context context, Logger logger) {
    FirebaseTokenManager manager = ThirdPartyModule.INSTANCE.provideFirebaseTokenManager(context, logger);
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
