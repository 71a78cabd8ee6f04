package com.landalix.core.network.impl;

import android.content.Context;

import g4.c_2;

/**
 * Each get call reads the context from the provider and builds a new DefaultNetworkMonitor around
 * it.
 */
public final class DefaultNetworkMonitor_Factory implements c_2 {
  private final c_2 contextProvider;

  private DefaultNetworkMonitor_Factory(c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultNetworkMonitor get() {
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultNetworkMonitor_Factory create(c_2 contextProvider) {
    return new DefaultNetworkMonitor_Factory(contextProvider);
  }

  public static DefaultNetworkMonitor newInstance(Context context) {
    return new DefaultNetworkMonitor(context);
  }
}
