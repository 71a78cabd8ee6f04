/*
 * Hands the module's LifecycleOwner to the injector. Each get() goes through the static proxy,
 * which calls ActivityModule.provideLifecycleProvider every time. If that call returns null, it
 * throws a NullPointerException with the fixed message instead of injecting null.
 */
package com.teltero.api.dagger.module;

import androidx.lifecycle.LifecycleOwner;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLifecycleProviderFactory implements Provider {
  private final ActivityModule module;

  public ActivityModule_ProvideLifecycleProviderFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * Same as calling the constructor; the static form lets wiring code build the factory from the
   * module alone.
   */
  public static ActivityModule_ProvideLifecycleProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideLifecycleProviderFactory(module);
  }

  public static LifecycleOwner proxyProvideLifecycleProvider(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLifecycleProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LifecycleOwner get() {
    return proxyProvideLifecycleProvider(module);
  }
}
