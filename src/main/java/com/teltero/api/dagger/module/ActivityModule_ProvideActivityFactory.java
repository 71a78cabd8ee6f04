/*
 * Supplies the activity held by an ActivityModule to the injector. get() delegates to the static
 * proxy, which calls the module's provideActivity and throws a NullPointerException with the fixed
 * message if the result is null.
 */
package com.teltero.api.dagger.module;

import com.teltero.api.base.view.activity.BaseActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivityFactory implements Provider {
  /**
   * Module whose provideActivity is called on every get(); the result is not cached here.
   */
  private final ActivityModule module;

  public ActivityModule_ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ActivityModule_ProvideActivityFactory create(ActivityModule module) {
    return new ActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Static so that wiring code holding only a module instance can get the value without building a
   * factory.
   */
  public static BaseActivity proxyProvideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BaseActivity get() {
    return proxyProvideActivity(module);
  }
}
