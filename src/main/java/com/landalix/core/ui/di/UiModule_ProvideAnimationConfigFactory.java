/*
 * Supplies an AnimationConfig by calling UiModule's INSTANCE, with a null check on the result; one
 * stateless factory instance is shared through create().
 */
package com.landalix.core.ui.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class UiModule_ProvideAnimationConfigFactory implements Factory<AnimationConfig> {
  @Override
  public AnimationConfig get() {
    return provideAnimationConfig();
  }

  public static UiModule_ProvideAnimationConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnimationConfig provideAnimationConfig() {
    AnimationConfig config = UiModule.INSTANCE.provideAnimationConfig();
    // Turns a null from UiModule into a NullPointerException at the point of provision.
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  public static final class InstanceHolder {
    static final UiModule_ProvideAnimationConfigFactory INSTANCE = new UiModule_ProvideAnimationConfigFactory();

    private InstanceHolder() {}
  }
}
