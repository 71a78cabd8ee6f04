/*
 * Supplies new AuthenticationEventBus objects through a single factory held in InstanceHolder,
 * since the bus takes no constructor arguments.
 */
package com.landalix.core.network.impl;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthenticationEventBus_Factory implements Factory {
  @Override
  public AuthenticationEventBus get() {
    return newInstance();
  }

  public static AuthenticationEventBus_Factory create() {
    // Always returns the same factory object. Each get() on it still builds a separate bus.
    return InstanceHolder.INSTANCE;
  }

  public static AuthenticationEventBus newInstance() {
    return new AuthenticationEventBus();
  }

  public static final class InstanceHolder {
    static final AuthenticationEventBus_Factory INSTANCE = new AuthenticationEventBus_Factory();

    private InstanceHolder() {}
  }
}
