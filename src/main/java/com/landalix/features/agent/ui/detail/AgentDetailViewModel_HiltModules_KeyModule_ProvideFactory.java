/*
 * Dagger factory for the key-set entry: get() and provide() both delegate to KeyModule.provide(),
 * so every call yields true.
 */
package com.landalix.features.agent.ui.detail;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AgentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns one shared instance; the JVM creates it when InstanceHolder is first initialised, on
  // the first access to INSTANCE.
  public static AgentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgentDetailViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final AgentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgentDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
