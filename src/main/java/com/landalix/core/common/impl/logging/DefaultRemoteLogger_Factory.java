/*
 * Supplies new DefaultRemoteLogger objects through one shared factory held in InstanceHolder,
 * since building one needs no dependencies.
 */
package com.landalix.core.common.impl.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultRemoteLogger_Factory implements Factory {
  @Override
  public DefaultRemoteLogger get() {
    return newInstance();
  }

  public static DefaultRemoteLogger_Factory create() {
    // Returns the same factory on every call; the JVM builds it lazily when InstanceHolder is
    // first used.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultRemoteLogger newInstance() {
    return new DefaultRemoteLogger();
  }

  public static final class InstanceHolder {
    static final DefaultRemoteLogger_Factory INSTANCE = new DefaultRemoteLogger_Factory();

    private InstanceHolder() {}
  }
}
