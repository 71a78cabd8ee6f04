/*
 * Holds the same class name as the key of the key-set entry, with a typed field keeping the view
 * model class referenced.
 */
package com.landalix.features.agent.ui.discovery;

public final class AgentDiscoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AgentDiscoveryViewModel keepFieldType;
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.discovery.AgentDiscoveryViewModel";
}
