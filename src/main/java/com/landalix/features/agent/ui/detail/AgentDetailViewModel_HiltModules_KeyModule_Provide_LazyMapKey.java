/*
 * Gives the view model's fully qualified class name as a string key for the key-set binding, next
 * to a field typed with that class.
 */
package com.landalix.features.agent.ui.detail;

public final class AgentDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AgentDetailViewModel keepFieldType;

  @SuppressWarnings("NonCanonicalType")
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.detail.AgentDetailViewModel";
}
