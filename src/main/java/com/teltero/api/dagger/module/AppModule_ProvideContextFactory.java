/*
 * Wraps AppModule.provideContext as a Provider. get() calls the module every time through the
 * static proxy, and a null Context ends in a NullPointerException instead of being injected.
 */
package com.teltero.api.dagger.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Provider {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Same as calling the constructor; the static form lets wiring code build the factory from the
   * module alone.
   */
  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }
}
