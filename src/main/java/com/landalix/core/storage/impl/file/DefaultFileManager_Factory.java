package com.landalix.core.storage.impl.file;

import android.content.Context;

import g4.c_2;

public final class DefaultFileManager_Factory implements c_2 {
  private final c_2 contextProvider;

  private DefaultFileManager_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultFileManager get() {
    // The Context is resolved per call, so every get() returns a new DefaultFileManager.
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultFileManager_Factory create(c_2 contextProvider) {
    return new DefaultFileManager_Factory(contextProvider);
  }

  public static DefaultFileManager newInstance(Context context) {
    return new DefaultFileManager(context);
  }
}
