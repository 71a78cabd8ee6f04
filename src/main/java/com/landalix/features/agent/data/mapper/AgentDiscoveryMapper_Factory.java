/*
 * Produces a fresh AgentDiscoveryMapper on each get(), while the dependency-free factory itself is
 * a single shared instance from InstanceHolder.
 */
package com.landalix.features.agent.data.mapper;

import dagger.internal.Factory;

public final class AgentDiscoveryMapper_Factory implements Factory {
  @Override
  public AgentDiscoveryMapper get() {
    return newInstance();
  }

  public static AgentDiscoveryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AgentDiscoveryMapper newInstance() {
    return new AgentDiscoveryMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which happens on the first create() call.
     */
    static final AgentDiscoveryMapper_Factory INSTANCE = new AgentDiscoveryMapper_Factory();

    private InstanceHolder() {}
  }
}
