/*
 * Supplies the API base URL string from AppModule as a stateless factory; every get and every call
 * to provideApiBaseUrl read AppModule.INSTANCE afresh and reject a null result.
 */
package com.landalix.android.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvideApiBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideApiBaseUrl();
  }

  public static AppModule_ProvideApiBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBaseUrl() {
    String apiBaseUrl = AppModule.INSTANCE.provideApiBaseUrl();
    Preconditions.checkNotNullFromProvides(apiBaseUrl);
    return apiBaseUrl;
  }

  /**
   * INSTANCE is created the first time the holder class is touched, and create always returns that
   * one object.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideApiBaseUrlFactory INSTANCE = new AppModule_ProvideApiBaseUrlFactory();

    private InstanceHolder() {
    }
  }
}
