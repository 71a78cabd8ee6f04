/*
 * Exposes the key-set flag for AgentDiscoveryViewModel as a Factory of Boolean. get boxes what
 * provide returns, and provide delegates to KeyModule.provide, so the result is always true.
 */
package com.landalix.features.agent.ui.discovery;

import dagger.internal.Factory;

public final class AgentDiscoveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgentDiscoveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgentDiscoveryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so one shared factory is
   * built lazily.
   */
  public static final class InstanceHolder {
    static final AgentDiscoveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgentDiscoveryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
