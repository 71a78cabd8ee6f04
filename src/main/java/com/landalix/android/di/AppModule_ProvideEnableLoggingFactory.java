package com.landalix.android.di;

import dagger.internal.Factory;

/**
 * get boxes the primitive boolean. Unlike the String factories, this value is not passed through
 * Preconditions.checkNotNullFromProvides.
 */
public final class AppModule_ProvideEnableLoggingFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnableLogging();
  }

  public static AppModule_ProvideEnableLoggingFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnableLogging() {
    return AppModule.INSTANCE.provideEnableLogging();
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideEnableLoggingFactory INSTANCE = new AppModule_ProvideEnableLoggingFactory();

    private InstanceHolder() {
    }
  }
}
