/*
 * Supplies a FirebaseTokenManager from ThirdPartyModule.INSTANCE using a Context and a Logger
 * taken from two stored providers. The static method is the shared path: get only resolves and
 * casts the dependencies before calling it, and a null return from the module is rejected there.
 */
package com.landalix.features.auth.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.landalix.core.common.api.logging.Logger;
import com.landalix.features.auth.ui.thirdparty.FirebaseTokenManager;

import dagger.internal.Factory;

public final class ThirdPartyModule_ProvideFirebaseTokenManagerFactory implements Factory {
  private final Factory contextProvider;

  private final Factory loggerProvider;

  private ThirdPartyModule_ProvideFirebaseTokenManagerFactory(Factory contextProvider,
      Factory loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseTokenManager get() {
    // The casts assume the providers passed to create yield a Context and a Logger in that order;
    // swapping them throws ClassCastException.
    return provideFirebaseTokenManager((Context) contextProvider.get(), (Logger) loggerProvider.get());
  }

  public static ThirdPartyModule_ProvideFirebaseTokenManagerFactory create(
      Factory contextProvider, Factory loggerProvider) {
    return new ThirdPartyModule_ProvideFirebaseTokenManagerFactory(contextProvider, loggerProvider);
  }

  public static FirebaseTokenManager provideFirebaseTokenManager(Context context,
      Logger logger) {
    FirebaseTokenManager firebaseTokenManager = ThirdPartyModule.INSTANCE.provideFirebaseTokenManager(context, logger);
    Preconditions.checkNotNullFromProvides(firebaseTokenManager);
    return firebaseTokenManager;
  }
}
