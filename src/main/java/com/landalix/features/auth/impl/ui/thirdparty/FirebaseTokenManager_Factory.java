/*
 * Supplies FirebaseTokenManager instances for Dagger from a Context provider and a Logger
 * provider. create stores the pair. get reads both and hands them to newInstance, which calls the
 * constructor, and newInstance also works alone when the values are already available.
 */
package com.landalix.features.auth.impl.ui.thirdparty;

import android.content.Context;

import com.landalix.core.common.api.logging.Logger;

import dagger.internal.Factory;

public final class FirebaseTokenManager_Factory implements Factory<FirebaseTokenManager> {
  private final Factory<Context> contextProvider;

  private final Factory<Logger> loggerProvider;

  private FirebaseTokenManager_Factory(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public FirebaseTokenManager get() {
    // Each call builds a fresh manager. Whether the Context and Logger are shared between calls
    // depends on the providers passed to create.
    return newInstance(contextProvider.get(), loggerProvider.get());
  }

  public static FirebaseTokenManager_Factory create(Factory<Context> contextProvider,
      Factory<Logger> loggerProvider) {
    return new FirebaseTokenManager_Factory(contextProvider, loggerProvider);
  }

  public static FirebaseTokenManager newInstance(Context context, Logger logger) {
    return new FirebaseTokenManager(context, logger);
  }
}
