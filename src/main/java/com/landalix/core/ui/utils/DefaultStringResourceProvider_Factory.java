package com.landalix.core.ui.utils;

import android.content.Context;

import o4.Provider;

public final class DefaultStringResourceProvider_Factory implements Provider<DefaultStringResourceProvider> {
  private final Provider<Context> contextProvider;

  private DefaultStringResourceProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultStringResourceProvider get() {
    // Builds a new DefaultStringResourceProvider on every get() and fetches the Context anew each
    // time; nothing is cached here.
    return newInstance(contextProvider.get());
  }

  public static DefaultStringResourceProvider_Factory create(Provider<Context> contextProvider) {
    return new DefaultStringResourceProvider_Factory(contextProvider);
  }

  /**
   * Static, so it can be used with a Context already in hand and no Provider at all.
   */
  public static DefaultStringResourceProvider newInstance(Context context) {
    return new DefaultStringResourceProvider(context);
  }
}
