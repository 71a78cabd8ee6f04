/*
 * Stores the same class name as the key of the key-set entry, and a typed field keeps the form
 * view model class referenced.
 */
package com.landalix.features.agent.ui.form;

public final class AgentFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AgentFormViewModel keepFieldType;
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.form.AgentFormViewModel";
}
