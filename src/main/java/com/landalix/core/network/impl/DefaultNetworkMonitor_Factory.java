/*
 * Builds DefaultNetworkMonitor objects from an Android Context taken from the stored provider.
 * get() returns a new monitor on each call.
 */
package com.landalix.core.network.impl;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultNetworkMonitor_Factory implements Factory {
  private final Provider contextProvider;

  private DefaultNetworkMonitor_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultNetworkMonitor get() {
    // Resolves the context on every call. A provider bound to a non-Context type throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get());
  }

  public static DefaultNetworkMonitor_Factory create(Provider contextProvider) {
    return new DefaultNetworkMonitor_Factory(contextProvider);
  }

  public static DefaultNetworkMonitor newInstance(Context context) {
    return new DefaultNetworkMonitor(context);
  }
}
