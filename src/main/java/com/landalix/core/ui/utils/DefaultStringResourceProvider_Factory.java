package com.landalix.core.ui.utils;

import android.content.Context;

import dagger.internal.Factory;

public final class DefaultStringResourceProvider_Factory implements Factory<DefaultStringResourceProvider> {
  private final Factory<Context> contextProvider;

  private DefaultStringResourceProvider_Factory(Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultStringResourceProvider get() {
    // Builds a new DefaultStringResourceProvider on every get() and fetches the Context anew each
    // time; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static DefaultStringResourceProvider_Factory create(Factory<Context> contextProvider) {
    return new DefaultStringResourceProvider_Factory(contextProvider);
  }

  /**
   * Static, so it can be used with a Context already in hand and no Factory at all.
   */
  public static DefaultStringResourceProvider newInstance(Context context) {
    return new DefaultStringResourceProvider(context);
  }
}
