/*
 * Carries the fully qualified AgentSearchViewModel class name as the string key for its lazy
 * ViewModel map binding.
 */
package com.landalix.features.agent.ui.search;

public final class AgentSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AgentSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.agent.ui.search.AgentSearchViewModel";
}
