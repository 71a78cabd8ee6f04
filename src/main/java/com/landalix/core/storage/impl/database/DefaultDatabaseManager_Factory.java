/*
 * Creates DefaultDatabaseManager objects from a single Context provider. create wraps the
 * provider, and every get() takes a fresh Context from it and builds a new manager through
 * newInstance.
 */
package com.landalix.core.storage.impl.database;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultDatabaseManager_Factory implements Factory {
  private final Provider contextProvider;

  private DefaultDatabaseManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDatabaseManager get() {
    // Nothing is cached between calls. A provider that yields something other than a Context
    // throws ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultDatabaseManager_Factory create(Provider contextProvider) {
    return new DefaultDatabaseManager_Factory(contextProvider);
  }

  public static DefaultDatabaseManager newInstance(Context context) {
    return new DefaultDatabaseManager(context);
  }
}
