package com.landalix.core.storage.impl.database;

import android.content.Context;

import g4.c_2;

public final class DefaultDatabaseManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private DefaultDatabaseManager_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDatabaseManager get() {
    // The Context is resolved per call, so every get() builds a separate DefaultDatabaseManager.
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultDatabaseManager_Factory create(c_2 contextProvider) {
    return new DefaultDatabaseManager_Factory(contextProvider);
  }

  public static DefaultDatabaseManager newInstance(Context context) {
    return new DefaultDatabaseManager(context);
  }
}
