/*
 * Exposes the form view model's key-set flag as a Factory of Boolean. get boxes what provide
 * returns, and provide delegates to KeyModule.provide, which always returns true.
 */
package com.landalix.features.agent.ui.form;

import dagger.internal.Factory;

public final class AgentFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AgentFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AgentFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, so this single shared
   * factory is built lazily.
   */
  public static final class InstanceHolder {
    static final AgentFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AgentFormViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
