/*
 * Supplies new DefaultLogger objects through one shared factory kept in InstanceHolder, because
 * the logger needs no dependencies.
 */
package com.landalix.core.common.impl.logging;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DefaultLogger_Factory implements Factory {
  @Override
  public DefaultLogger get() {
    return newInstance();
  }

  public static DefaultLogger_Factory create() {
    // Returns the same factory on every call; the JVM builds it when InstanceHolder is first
    // initialised.
    return InstanceHolder.INSTANCE;
  }

  public static DefaultLogger newInstance() {
    return new DefaultLogger();
  }

  public static final class InstanceHolder {
    static final DefaultLogger_Factory INSTANCE = new DefaultLogger_Factory();

    private InstanceHolder() {}
  }
}
