package com.landalix.core.common.impl.locale;

import android.content.Context;

import g4.c_2;

public final class DefaultLocaleManager_Factory implements c_2 {
  private final c_2 contextProvider;

  /**
   * Resolves the context provider and builds a new DefaultLocaleManager on every call, and no
   * instance is kept.
   */
  @Override
  public DefaultLocaleManager get() {
    return newInstance((Context) contextProvider.get());
  }

  private DefaultLocaleManager_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DefaultLocaleManager_Factory create(c_2 contextProvider) {
    return new DefaultLocaleManager_Factory(contextProvider);
  }

  public static DefaultLocaleManager newInstance(Context context) {
    return new DefaultLocaleManager(context);
  }
}
