package com.landalix.core.common.api.utils;

import android.content.Context;

import g4.c_2;

public final class AppInfo_Factory implements c_2 {
  private final c_2 contextProvider;

  /**
   * Resolves the context provider and builds a new AppInfo on every call, and no instance is
   * cached.
   */
  @Override
  public AppInfo get() {
    return newInstance((Context) contextProvider.get());
  }

  private AppInfo_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AppInfo_Factory create(c_2 contextProvider) {
    return new AppInfo_Factory(contextProvider);
  }

  public static AppInfo newInstance(Context context) {
    return new AppInfo(context);
  }
}
