/*
 * Keeps the view model's class name as the string map key for the binds entry, while a typed
 * static field references the class itself.
 */
package com.landalix.features.agent.ui.discovery;

public final class AgentDiscoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AgentDiscoveryViewModel keepFieldType;
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.discovery.AgentDiscoveryViewModel";
}
