/*
 * Builds DefaultTokenManager objects from an Android Context supplied by the stored provider. Each
 * get() returns a new manager.
 */
package com.landalix.core.network.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultTokenManager_Factory implements Factory {
  private final Provider contextProvider;

  private DefaultTokenManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTokenManager get() {
    // Asks for a fresh context on every call and casts it. A wrong type fails here rather than at
    // create().
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultTokenManager_Factory create(Provider contextProvider) {
    return new DefaultTokenManager_Factory(contextProvider);
  }

  public static DefaultTokenManager newInstance(Context context) {
    return new DefaultTokenManager(context);
  }
}
