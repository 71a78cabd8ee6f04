/*
 * Supplies the build type string from AppModule.INSTANCE through one shared, stateless factory;
 * provideBuildType throws a NullPointerException when the module returns null instead of passing
 * null on.
 */
package com.landalix.android.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AppModule_ProvideBuildTypeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideBuildType();
  }

  /**
   * Always the same object, held in InstanceHolder.
   */
  public static AppModule_ProvideBuildTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideBuildType() {
    String buildType = AppModule.INSTANCE.provideBuildType();
    Preconditions.checkNotNullFromProvides(buildType);
    return buildType;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideBuildTypeFactory INSTANCE = new AppModule_ProvideBuildTypeFactory();

    private InstanceHolder() {
    }
  }
}
