/*
 * Supplies a String taken from UiModule's INSTANCE and checked for null, with create() always
 * returning the one shared factory.
 */
package com.landalix.core.ui.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class UiModule_ProvideUiVersionFactory implements Factory<String> {
  @Override
  public String get() {
    return provideUiVersion();
  }

  public static UiModule_ProvideUiVersionFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideUiVersion() {
    String version = UiModule.INSTANCE.provideUiVersion();
    Preconditions.checkNotNullFromProvides(version);
    return version;
  }

  /**
   * The holder defers building the shared factory until create() is first called.
   */
  public static final class InstanceHolder {
    static final UiModule_ProvideUiVersionFactory INSTANCE = new UiModule_ProvideUiVersionFactory();

    private InstanceHolder() {}
  }
}
