/*
 * Supplies the AgentSearchViewModel class name string as the lazy key for the KeyModule key-set
 * entry.
 */
package com.landalix.features.agent.ui.search;

public final class AgentSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AgentSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.landalix.features.agent.ui.search.AgentSearchViewModel";
}
