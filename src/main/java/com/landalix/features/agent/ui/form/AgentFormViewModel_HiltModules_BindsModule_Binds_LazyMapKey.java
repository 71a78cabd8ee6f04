/*
 * Holds the form view model's class name as the string key for the binds entry, with a typed
 * static field that keeps the class referenced.
 */
package com.landalix.features.agent.ui.form;

public final class AgentFormViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AgentFormViewModel keepFieldType;
  public static String lazyClassKeyName = "com.landalix.features.agent.ui.form.AgentFormViewModel";
}
