/*
 * Creates AgentCreateMapper objects for Dagger with no dependencies, handing out one shared
 * factory but a new mapper on every get().
 */
package com.landalix.features.agent.data.mapper;

import dagger.internal.Factory;

public final class AgentCreateMapper_Factory implements Factory {
  @Override
  public AgentCreateMapper get() {
    return newInstance();
  }

  public static AgentCreateMapper_Factory create() {
    // The JVM initializes the holder class on first access, so the single factory is built lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static AgentCreateMapper newInstance() {
    return new AgentCreateMapper();
  }

  public static final class InstanceHolder {
    static final AgentCreateMapper_Factory INSTANCE = new AgentCreateMapper_Factory();

    private InstanceHolder() {}
  }
}
