package com.landalix.core.network.impl;

import android.content.Context;

import g4.c_2;

/**
 * Each get call reads the context from the provider and constructs a separate DefaultTokenManager.
 */
public final class DefaultTokenManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private DefaultTokenManager_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTokenManager get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultTokenManager_Factory create(c_2 contextProvider) {
    return new DefaultTokenManager_Factory(contextProvider);
  }

  public static DefaultTokenManager newInstance(Context context) {
    return new DefaultTokenManager(context);
  }
}
