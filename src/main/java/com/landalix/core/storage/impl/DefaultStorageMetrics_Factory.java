/*
 * Supplies DefaultStorageMetrics by calling its no-argument constructor, so every get() returns a
 * new instance. The factory carries no state, so create() hands out one shared object from
 * InstanceHolder.
 */
package com.landalix.core.storage.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultStorageMetrics_Factory implements Factory<DefaultStorageMetrics> {
  @Override
  public DefaultStorageMetrics get() {
    return newInstance();
  }

  public static DefaultStorageMetrics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultStorageMetrics newInstance() {
    return new DefaultStorageMetrics();
  }

  public static final class InstanceHolder {
    static final DefaultStorageMetrics_Factory INSTANCE = new DefaultStorageMetrics_Factory();

    private InstanceHolder() {
    }
  }
}
