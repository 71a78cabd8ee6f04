package com.landalix.core.storage.impl.secure;

import android.content.Context;

import g4.c_2;

/**
 * Each get call builds a new DefaultSecureStorage; nothing is cached here.
 */
public final class DefaultSecureStorage_Factory implements c_2 {
  private final c_2 contextProvider;

  private DefaultSecureStorage_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSecureStorage get() {
    // The provider must yield a Context, or the cast throws.
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultSecureStorage_Factory create(c_2 contextProvider) {
    return new DefaultSecureStorage_Factory(contextProvider);
  }

  public static DefaultSecureStorage newInstance(Context context) {
    return new DefaultSecureStorage(context);
  }
}
