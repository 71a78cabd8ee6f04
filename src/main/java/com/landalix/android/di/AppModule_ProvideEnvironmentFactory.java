/*
 * Supplies the environment string from AppModule.INSTANCE; create hands back one shared factory,
 * and each get calls the module again and throws rather than return null.
 */
package com.landalix.android.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvideEnvironmentFactory implements Factory<String> {
  @Override
  public String get() {
    return provideEnvironment();
  }

  public static AppModule_ProvideEnvironmentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideEnvironment() {
    String environment = AppModule.INSTANCE.provideEnvironment();
    Preconditions.checkNotNullFromProvides(environment);
    return environment;
  }

  public static final class InstanceHolder {
    /**
     * Lazily built on the first access to the holder class.
     */
    static final AppModule_ProvideEnvironmentFactory INSTANCE = new AppModule_ProvideEnvironmentFactory();

    private InstanceHolder() {
    }
  }
}
