/*
 * Exposes KeyModule.provide through Dagger's Factory interface and returns true on every get.
 * create always returns the one shared instance from InstanceHolder, which the JVM builds on first
 * access to the holder.
 */
package com.landalix.features.agent.ui.search;

import dagger.internal.Factory;

public final class AgentSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgentSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgentSearchViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AgentSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgentSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
